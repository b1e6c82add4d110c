// Stand-in for the missing jc.lib: walks the components of a container.
package jc.lib.gui.util;

import java.awt.Component;
import java.awt.Container;
import java.util.function.Consumer;

public class JcUContainer {
	public static <T> void iterateOverAllComponents(Container pContainer, boolean pRecursive, Class<T> pClass, Consumer<T> pConsumer) {
		for (final Component c : pContainer.getComponents()) {
			if (pClass.isInstance(c)) pConsumer.accept(pClass.cast(c));
			if (pRecursive && c instanceof Container) iterateOverAllComponents((Container) c, true, pClass, pConsumer);
		}
	}
}
