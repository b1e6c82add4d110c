// Stand-in for the missing jc.lib: GUI set-up.
package jc.lib.gui.util;

import javax.swing.UIManager;

public class JcUGui {
	public static void setSystemLookAndFeel() {
		try {
			UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
