// Stand-in for the missing jc.lib: an event with listeners.
package jc.lib.lang.event;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public class JcEvent<T> {
	private final CopyOnWriteArrayList<Consumer<T>> mListeners = new CopyOnWriteArrayList<>();

	public void addListener(Consumer<T> pListener) {
		mListeners.add(pListener);
	}

	public void trigger(T pValue) {
		for (final Consumer<T> l : mListeners) l.accept(pValue);
	}
}
