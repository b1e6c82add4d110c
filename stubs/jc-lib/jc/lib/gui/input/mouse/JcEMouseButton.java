// Stand-in for the missing jc.lib: mouse buttons.
package jc.lib.gui.input.mouse;

import java.awt.event.InputEvent;

public enum JcEMouseButton {
	LEFT(InputEvent.BUTTON1_DOWN_MASK);

	public final int MASK;

	private JcEMouseButton(int pMask) {
		MASK = pMask;
	}
}
