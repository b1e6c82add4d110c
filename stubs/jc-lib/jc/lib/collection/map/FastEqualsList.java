// Stand-in for the missing jc.lib: a list of values.
package jc.lib.collection.map;

import java.util.ArrayList;

public class FastEqualsList<T> extends ArrayList<T> {
	private static final long serialVersionUID = 1L;

	public int getItemCount() {
		return size();
	}
}
