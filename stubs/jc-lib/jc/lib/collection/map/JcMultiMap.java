// Stand-in for the missing jc.lib: a map holding several values per key.
package jc.lib.collection.map;

import java.util.HashMap;

public class JcMultiMap<K, V> {
	private final HashMap<K, FastEqualsList<V>> mMap = new HashMap<>();

	public void put(K pKey, V pValue) {
		mMap.computeIfAbsent(pKey, p -> new FastEqualsList<>()).add(pValue);
	}

	/**
	 * In insertion order, empty for a key with no values.
	 */
	public FastEqualsList<V> getValues(K pKey) {
		final FastEqualsList<V> ret = mMap.get(pKey);
		return ret == null ? new FastEqualsList<>() : ret;
	}
}
