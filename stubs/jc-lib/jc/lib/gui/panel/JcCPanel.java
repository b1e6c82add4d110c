// Stand-in for the missing jc.lib: a panel that loads and saves its settings under a tag.
package jc.lib.gui.panel;

import javax.swing.JPanel;

import jc.lib.lang.event.JcEvent;
import jc.lib.session.JcSettings;

public class JcCPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	public final JcEvent<JcCPanel> EVENT_PANEL_CLOSING = new JcEvent<>();

	private String mSettingsTag;

	public void setSettingsTag(String pTag) {
		mSettingsTag = pTag;
	}

	public void loadSettings() {
		loadSettings(new JcSettings(mSettingsTag));
	}

	public void saveSettings() {
		saveSettings(new JcSettings(mSettingsTag));
	}

	protected void loadSettings(JcSettings pSettings) {}

	protected void saveSettings(JcSettings pSettings) {}

	/**
	 * Called when the panel leaves its window, e.g. when the window is disposed.
	 */
	@Override
	public void removeNotify() {
		super.removeNotify();
		EVENT_PANEL_CLOSING.trigger(this);
	}
}
