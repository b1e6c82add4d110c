// Stand-in for the missing jc.lib: array access.
package jc.lib.lang.variable;

public class JcUArray {
	/**
	 * Null past either end.
	 */
	public static <T> T get(T[] pArray, int pIndex) {
		return pIndex < 0 || pIndex >= pArray.length ? null : pArray[pIndex];
	}
}
