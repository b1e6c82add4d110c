// Stand-in for the missing jc.lib: dialogs.
package jc.lib.gui.window.dialog;

import javax.swing.JOptionPane;

public class JcUDialog {
	public static void showError(Exception pException) {
		pException.printStackTrace();
		JOptionPane.showMessageDialog(null, pException.toString(), "Error", JOptionPane.ERROR_MESSAGE);
	}
}
