// Stand-in for the missing jc.lib: null-safe string helpers, null in gives null out.
package jc.lib.aop.lombok.java.lang.string;

import java.util.ArrayList;

import jc.lib.lang.string.JcUString;

public class JcAString {
	public static String ΔgetBetween(String pText, String pStart, String pEnd) {
		return pText == null ? null : JcUString.getBetween(pText, pStart, pEnd);
	}

	public static String Δtrim(String pText) {
		return pText == null ? null : pText.trim();
	}

	public static String Δreplace(String pText, String pOld, String pNew) {
		return pText == null ? null : pText.replace(pOld, pNew);
	}

	public static String ΔtoLine(String pText, String pSeparator) {
		return pText == null ? null : String.join(pSeparator, pText.split("\\R"));
	}

	/**
	 * Also null when nothing matches.
	 */
	public static ArrayList<String> Δextract(String pText, String pStart, String pEnd) {
		if (pText == null) return null;
		final ArrayList<String> ret = JcUString.extract(pText, pStart, pEnd);
		return ret.isEmpty() ? null : ret;
	}

	public static String ΔtoNonNull(String pText) {
		return pText == null ? "" : pText;
	}
}
