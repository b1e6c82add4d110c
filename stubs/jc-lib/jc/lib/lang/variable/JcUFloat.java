// Stand-in for the missing jc.lib: float parsing.
package jc.lib.lang.variable;

public class JcUFloat {
	/**
	 * Null when the text is no number.
	 */
	public static Float parseR(String pText) {
		try {
			return Float.valueOf(pText.trim());
		} catch (final NumberFormatException | NullPointerException e) {
			return null;
		}
	}
}
