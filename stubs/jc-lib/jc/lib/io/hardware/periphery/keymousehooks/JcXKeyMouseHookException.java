// Stand-in for the missing jc.lib: the global key hook could not be set.
package jc.lib.io.hardware.periphery.keymousehooks;

public class JcXKeyMouseHookException extends Exception {
	private static final long serialVersionUID = 1L;

	public JcXKeyMouseHookException(Throwable pCause) {
		super(pCause);
	}
}
