// Stand-in for the missing jc.lib: a label.
package jc.lib.gui.controls;

import javax.swing.JLabel;

public class JcLabel extends JLabel {
	private static final long serialVersionUID = 1L;

	public JcLabel(String pText) {
		super(pText);
	}

	public JcLabel setToolTipText2(String pText) {
		setToolTipText(pText);
		return this;
	}
}
