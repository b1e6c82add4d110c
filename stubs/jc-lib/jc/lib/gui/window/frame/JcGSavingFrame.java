// Stand-in for the missing jc.lib: a frame titled by its @JcAppInfo that keeps its bounds between starts.
package jc.lib.gui.window.frame;

import java.util.prefs.Preferences;

import javax.swing.JFrame;

import jc.lib.lang.app.JcUApp;

public class JcGSavingFrame extends JFrame {
	private static final long serialVersionUID = 1L;

	private final Preferences mPrefs = Preferences.userNodeForPackage(getClass()).node(getClass().getSimpleName());

	public JcGSavingFrame() {
		JcUApp.registerApp(getClass());
		setTitle(JcUApp.getRegisteredApp_Ex().mTitle);
	}

	/**
	 * On first showing, the stored bounds come back, or the frame is packed when none are stored.
	 */
	@Override
	public void setVisible(boolean pVisible) {
		if (pVisible && !isDisplayable()) {
			final String bounds = mPrefs.get("bounds", null);
			if (bounds == null) pack();
			else {
				final String[] b = bounds.split(",");
				setBounds(Integer.parseInt(b[0]), Integer.parseInt(b[1]), Integer.parseInt(b[2]), Integer.parseInt(b[3]));
			}
		}
		super.setVisible(pVisible);
	}

	@Override
	public void dispose() {
		if (isDisplayable()) mPrefs.put("bounds", getX() + "," + getY() + "," + getWidth() + "," + getHeight());
		super.dispose();
	}
}
