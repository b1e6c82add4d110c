// Stand-in for the missing jc.lib: lays components out in rows and columns.
package jc.lib.gui.panel;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JPanel;

public class JcCTableLayoutPanel {
	private final JPanel mPanel = new JPanel(new GridBagLayout());
	private int mColumn;
	private int mRow;

	public void addTab(Component pComponent) {
		final GridBagConstraints c = new GridBagConstraints();
		c.gridx = mColumn++;
		c.gridy = mRow;
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.HORIZONTAL;
		mPanel.add(pComponent, c);
	}

	public void addLineBreak() {
		mColumn = 0;
		mRow++;
	}

	public JPanel getPanel() {
		return mPanel;
	}
}
