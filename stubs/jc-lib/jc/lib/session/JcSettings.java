// Stand-in for the missing jc.lib: stored settings for one tag, over java.util.prefs.
package jc.lib.session;

import java.util.prefs.Preferences;

public class JcSettings {
	private final Preferences mPrefs;
	private int mIndex;

	public JcSettings(String pTag) {
		mPrefs = Preferences.userRoot().node(pTag);
	}

	/**
	 * Controls are keyed by the order in which they are loaded or saved.
	 */
	public void load(IJcSaveNLoadable pControl, String pDefault) {
		pControl.loadSaveString(mPrefs.get("" + mIndex++, pDefault));
	}

	public void save(IJcSaveNLoadable pControl) {
		mPrefs.put("" + mIndex++, pControl.getSaveString());
	}
}
