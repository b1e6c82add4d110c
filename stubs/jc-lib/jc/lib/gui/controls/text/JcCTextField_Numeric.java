// Stand-in for the missing jc.lib: a text field for a whole number, saved as its text.
package jc.lib.gui.controls.text;

import javax.swing.JTextField;

import jc.lib.session.IJcSaveNLoadable;

public class JcCTextField_Numeric extends JTextField implements IJcSaveNLoadable {
	private static final long serialVersionUID = 1L;

	public JcCTextField_Numeric(int pColumns) {
		super(pColumns);
	}

	/**
	 * Only the digits count; none give 0.
	 */
	public long getValueLong() {
		final String digits = getText().replaceAll("\\D", "");
		return digits.isEmpty() ? 0 : Long.parseLong(digits);
	}

	@Override
	public String getSaveString() {
		return getText();
	}

	@Override
	public void loadSaveString(String pValue) {
		setText(pValue);
	}
}
