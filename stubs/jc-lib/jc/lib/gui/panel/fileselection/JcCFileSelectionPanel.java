// Stand-in for the missing jc.lib: a path field with a file chooser button.
package jc.lib.gui.panel.fileselection;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

public class JcCFileSelectionPanel extends JPanel {
	private static final long serialVersionUID = 1L;

	private final JTextField gTxtPath = new JTextField(20);

	/**
	 * pOpen shows an open dialog, else a save dialog.
	 */
	public JcCFileSelectionPanel(boolean pOpen) {
		super(new BorderLayout());
		add(gTxtPath, BorderLayout.CENTER);
		final JButton btn = new JButton("...");
		btn.addActionListener(p -> {
			final JFileChooser fc = new JFileChooser(getFile());
			final int ret = pOpen ? fc.showOpenDialog(this) : fc.showSaveDialog(this);
			if (ret == JFileChooser.APPROVE_OPTION) gTxtPath.setText(fc.getSelectedFile().getPath());
		});
		add(btn, BorderLayout.EAST);
	}

	public void setTitle(String pTitle) {
		setBorder(pTitle == null ? null : new TitledBorder(pTitle));
	}

	/**
	 * Null while the field is empty.
	 */
	public File getFile() {
		final String path = gTxtPath.getText().trim();
		return path.isEmpty() ? null : new File(path);
	}
}
