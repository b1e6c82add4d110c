/*
 * Swing window that starts one of three item-moving helpers and stops it again. Each helper button
 * constructs its helper, stores it in mActiveApp as an AutoCloseable, and calls setRunning(true),
 * which disables every helper button and enables only Stop. Stop closes the helper and re-enables
 * the buttons. Closing the window runs the same stop path first, then a daemon thread ends the
 * process five seconds later. The settings panel is created once in the static initializer and is
 * shared through a static getter.
 */
package jc.games.scum;

import java.awt.BorderLayout;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import jc.games.scum.gui.ScumToolsBasicSettings;
import jc.games.scum.sorting.cratecleaner.JcScumCrateCleaner_RedMarkerMover;
import jc.games.scum.sorting.cratecleaner.JcScumCrateCleaner_SimpleMover;
import jc.games.scum.sorting.cratecleaner.JcScumCrateCleaner_SimpleMover_Batch;
import jc.lib.gui.controls.button.JcCButton;
import jc.lib.gui.util.JcUContainer;
import jc.lib.gui.util.JcUGui;
import jc.lib.gui.window.dialog.JcUDialog;
import jc.lib.gui.window.frame.JcGSavingFrame;
import jc.lib.io.textencoded.html.JcUHtml;
import jc.lib.lang.app.JcAppInfo;
import jc.lib.lang.app.JcEAppReleaseState;
import jc.lib.lang.thread.JcUThread;

@JcAppInfo(
		aTitle = "JC SCUM Tools",
		bVMjr = 0,
		cVMnr = 5,
		dVSec = 6,
		eVState = JcEAppReleaseState.BETA,
		fRelYr = 2023,
		gRelMth = 5,
		hRelDy = 24
)
public class JcScumTools extends JcGSavingFrame {
	
	private static final long serialVersionUID = -5862313134486942188L;
	
	/**
	 * Static and created in the static block, so it exists before any frame instance is built and
	 * every instance adds the same panel.
	 */
	public static ScumToolsBasicSettings sBasicSettings;
	public static ScumToolsBasicSettings getBasicSettings() {
		return sBasicSettings;
	}
	
	public static void main(String[] args) {
		new JcScumTools().setVisible(true);
	}
	
	static {
		// Class initialization runs before any instance field initializer, so the look and feel is
		// set before the buttons and the settings panel are created.
		JcUGui.setSystemLookAndFeel();
		sBasicSettings = new ScumToolsBasicSettings();
	}
	
	private final JcCButton	gBtnStop				= new JcCButton("Stop Running App", p -> gBtnStop_click()).setToolTipText2("Cancel currently running app");
	
	private final JcCButton	gBtnRedMarkerMover		= new JcCButton("Red Marker Mover", p -> gBtnRedMarkerMover_click())
															.setToolTipText2("<html><b>Red Marker Mover</b><p>Move marked items (with red border) to current cursor position</p>"
																	+ JcUHtml.tabbedText2HtmlTable("F1\trun\nF2\thalt\nF3\texit\n", 0)
																	+ "</html>");
	
	private final JcCButton	gBtnSimpleMover			= new JcCButton("Simple Mover", p -> gBtnSimpleMover_click())
															.setToolTipText2("<html><b>Simple Mover</b><p>Move current item to pre-selected position</p>"
																	+ JcUHtml.tabbedText2HtmlTable("F1\tmove item to stored target position\nF2\tstore target position\nF3\texit\n", 0)
																	+ "</html>");
	
	private final JcCButton	gBtnSimpleMoverBatch	= new JcCButton("Simple Mover Batch", p -> gBtnSimpleMoverBatch_click())
															.setToolTipText2("<html><b>Simple Mover Batch</b><p>Move selected items to pre-selected position</p>"
																	+ JcUHtml.tabbedText2HtmlTable(
																			"F1\tadd source position\nAlt+F1\tset target position\nF2\tmove items\nAlt+F2\tclear source positions\nF3\tabort run\nAlt+F3\tclose app\n",
																			0)
																	+ "</html>");
	
	/**
	 * Null until a helper button succeeds; closing this object is the only stop signal this class
	 * sends to a running helper.
	 */
	private AutoCloseable	mActiveApp;
	
	public JcScumTools() {
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		setLayout(new BorderLayout());
		sBasicSettings.setBorder(new TitledBorder("Settings"));
		add(sBasicSettings, BorderLayout.WEST);
		final JPanel apps = new JPanel();
		apps.setLayout(new BoxLayout(apps, BoxLayout.Y_AXIS));
		apps.setBorder(new TitledBorder("Apps"));
		apps.add(gBtnStop);
		apps.add(Box.createVerticalStrut(10));
		apps.add(gBtnRedMarkerMover);
		apps.add(gBtnSimpleMover);
		apps.add(gBtnSimpleMoverBatch);
		add(apps, BorderLayout.CENTER);
		setRunning(false);
	}
	
	@Override
	public void dispose() {
		// Stops any running helper before the window is torn down, so its close runs while the
		// frame still exists.
		gBtnStop_click();
		super.dispose();
		// After five seconds the process is forced to exit, even if non-daemon threads are still
		// alive.
		JcUThread.startDaemonThread(getClass(), () -> {
			JcUThread.sleep(5000);
			System.exit(0);
		});
	}
	
	private void gBtnStop_click() {
		// With no helper ever started there is nothing to close, and the button state is left as
		// it is.
		if (mActiveApp == null) return;
		try {
			mActiveApp.close();
		} catch (Exception ignore) {}
		setRunning(false);
	}
	
	private void setRunning(boolean pRunning) {
		// This walk also disables or enables Stop itself, because it is a JcCButton too. The next
		// line must come after it, or Stop would end up with the same state as the helper buttons.
		JcUContainer.iterateOverAllComponents(this, true, JcCButton.class, p -> p.setEnabled(!pRunning));
		gBtnStop.setEnabled(pRunning);
	}
	
	private void gBtnRedMarkerMover_click() {
		try {
			// If the constructor throws, mActiveApp keeps its old value, an error dialog is shown,
			// and the buttons stay enabled.
			mActiveApp = new JcScumCrateCleaner_RedMarkerMover();
			setRunning(true);
		} catch (final Exception e) {
			JcUDialog.showError(e);
			setRunning(false);
		}
	}
	
	private void gBtnSimpleMover_click() {
		try {
			mActiveApp = new JcScumCrateCleaner_SimpleMover();
			setRunning(true);
		} catch (final Exception e) {
			JcUDialog.showError(e);
			setRunning(false);
		}
	}
	
	private void gBtnSimpleMoverBatch_click() {
		try {
			mActiveApp = new JcScumCrateCleaner_SimpleMover_Batch();
			setRunning(true);
		} catch (final Exception e) {
			JcUDialog.showError(e);
			setRunning(false);
		}
	}
	
}
