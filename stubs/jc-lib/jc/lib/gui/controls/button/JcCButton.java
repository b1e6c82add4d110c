// Stand-in for the missing jc.lib: a button with its action.
package jc.lib.gui.controls.button;

import java.awt.event.ActionListener;

import javax.swing.JButton;

public class JcCButton extends JButton {
	private static final long serialVersionUID = 1L;

	public JcCButton(String pText, ActionListener pListener) {
		super(pText);
		addActionListener(pListener);
	}

	public JcCButton setToolTipText2(String pText) {
		setToolTipText(pText);
		return this;
	}
}
