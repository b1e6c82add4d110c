// Stand-in for the missing jc.lib: int parsing.
package jc.lib.lang.variable;

public class JcUInt {
	public static int parse(String pText, int pDefault) {
		try {
			return Integer.parseInt(pText.trim());
		} catch (final NumberFormatException | NullPointerException e) {
			return pDefault;
		}
	}
}
