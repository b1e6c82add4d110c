// Stand-in for the missing jc.lib: boolean parsing.
package jc.lib.lang.variable;

public class JcUBool {
	public static boolean parse(String pText, boolean pDefault) {
		if (pText == null) return pDefault;
		final String text = pText.trim();
		if (text.equalsIgnoreCase("true")) return true;
		if (text.equalsIgnoreCase("false")) return false;
		return pDefault;
	}
}
