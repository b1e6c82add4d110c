// Stand-in for the missing jc.lib: string helpers.
package jc.lib.lang.string;

import java.util.ArrayList;

public class JcUString {
	public static boolean isValid(String pText) {
		return pText != null && !pText.isBlank();
	}

	/**
	 * The text between the first pStart and the next pEnd, or null.
	 */
	public static String getBetween(String pText, String pStart, String pEnd) {
		final int start = pText.indexOf(pStart);
		if (start < 0) return null;
		final int end = pText.indexOf(pEnd, start + pStart.length());
		if (end < 0) return null;
		return pText.substring(start + pStart.length(), end);
	}

	public static ArrayList<String> extract(String pText, String pStart, String pEnd) {
		final ArrayList<String> ret = new ArrayList<>();
		int pos = 0;
		while (true) {
			final int start = pText.indexOf(pStart, pos);
			if (start < 0) return ret;
			final int end = pText.indexOf(pEnd, start + pStart.length());
			if (end < 0) return ret;
			ret.add(pText.substring(start + pStart.length(), end));
			pos = end + pEnd.length();
		}
	}

	/**
	 * The text after the first pSeparator, or null.
	 */
	public static String right(String pText, String pSeparator) {
		final int index = pText.indexOf(pSeparator);
		return index < 0 ? null : pText.substring(index + pSeparator.length());
	}
}
