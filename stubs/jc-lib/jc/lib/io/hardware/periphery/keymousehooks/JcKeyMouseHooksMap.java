// Stand-in for the missing jc.lib: global key hooks through JNativeHook, keeping the keys held down.
package jc.lib.io.hardware.periphery.keymousehooks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.github.kwhat.jnativehook.GlobalScreen;
import com.github.kwhat.jnativehook.NativeHookException;
import com.github.kwhat.jnativehook.keyboard.NativeKeyEvent;
import com.github.kwhat.jnativehook.keyboard.NativeKeyListener;

import jc.lib.lang.event.JcEvent;

public class JcKeyMouseHooksMap {
	private static final CopyOnWriteArrayList<NativeKeyListener> sListeners = new CopyOnWriteArrayList<>();

	/**
	 * Removes every map's listener and unregisters the hook.
	 */
	public static synchronized void dispose() {
		for (final NativeKeyListener l : sListeners) GlobalScreen.removeNativeKeyListener(l);
		sListeners.clear();
		try {
			GlobalScreen.unregisterNativeHook();
		} catch (final NativeHookException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Fired after each key press, with its key code.
	 */
	public final JcEvent<Integer> EVENT_KEY_PRESS = new JcEvent<>();

	private final Set<Integer> mPressedKeys = ConcurrentHashMap.newKeySet();

	public JcKeyMouseHooksMap() throws JcXKeyMouseHookException {
		final NativeKeyListener listener = new NativeKeyListener() {
			@Override
			public void nativeKeyPressed(NativeKeyEvent pEvent) {
				mPressedKeys.add(Integer.valueOf(pEvent.getKeyCode()));
				EVENT_KEY_PRESS.trigger(Integer.valueOf(pEvent.getKeyCode()));
			}

			@Override
			public void nativeKeyReleased(NativeKeyEvent pEvent) {
				mPressedKeys.remove(Integer.valueOf(pEvent.getKeyCode()));
			}
		};
		synchronized (JcKeyMouseHooksMap.class) {
			try {
				// JNativeHook makes a new event dispatcher only where it has none, and it cannot
				// reuse the one shut down by an earlier unregister.
				if (!GlobalScreen.isNativeHookRegistered()) {
					GlobalScreen.setEventDispatcher(null);
					GlobalScreen.registerNativeHook();
				}
			} catch (final NativeHookException e) {
				throw new JcXKeyMouseHookException(e);
			}
			GlobalScreen.addNativeKeyListener(listener);
			sListeners.add(listener);
		}
	}

	/**
	 * True when exactly these keys are held down, no more and no fewer.
	 */
	public boolean areExactlyKeysPressed(JcEKey... pKeys) {
		if (pKeys.length != mPressedKeys.size()) return false;
		for (final JcEKey k : pKeys) {
			if (!mPressedKeys.contains(Integer.valueOf(k.CODE))) return false;
		}
		return true;
	}
}
