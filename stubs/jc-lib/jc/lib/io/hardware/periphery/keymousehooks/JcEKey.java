// Stand-in for the missing jc.lib: keys by their JNativeHook key codes.
package jc.lib.io.hardware.periphery.keymousehooks;

import com.github.kwhat.jnativehook.keyboard.NativeKeyEvent;

public enum JcEKey {
	KEY_ALT_LEFT(NativeKeyEvent.VC_ALT), KEY_F1(NativeKeyEvent.VC_F1), KEY_F2(NativeKeyEvent.VC_F2), KEY_F3(NativeKeyEvent.VC_F3);

	public final int CODE;

	private JcEKey(int pCode) {
		CODE = pCode;
	}
}
