/*
 * Drives the SCUM tools with java.awt.Robot key presses and checks the mouse presses and releases
 * they cause. A borderless window the size of the screen records each press as P and each release
 * as R, with screen coordinates. Screens come from a generated PNG whose path is written into the
 * shared settings panel's non-numeric text fields, and every numeric field is set to 20. The
 * recorder, the robot and the settings are shared by all tests.
 */
package jc.games.scum;

import static java.awt.event.KeyEvent.VK_ALT;
import static java.awt.event.KeyEvent.VK_F1;
import static java.awt.event.KeyEvent.VK_F2;
import static java.awt.event.KeyEvent.VK_F3;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import jc.games.scum.crafting.arrows.JcScumArrowCrafter;
import jc.games.scum.crafting.arrows.logic.ShortStickHandler;
import jc.games.scum.sorting.cratecleaner.JcScumCrateCleaner_RedMarkerMover;
import jc.games.scum.sorting.cratecleaner.JcScumCrateCleaner_SimpleMover;
import jc.games.scum.sorting.cratecleaner.JcScumCrateCleaner_SimpleMover_Batch;
import jc.lib.gui.controls.button.JcCButton;
import jc.lib.gui.controls.text.JcCTextField_Numeric;
import jc.lib.gui.util.JcUContainer;
import jc.lib.lang.thread.JcUThread;

/**
 * Runs under a display: a window over the whole screen records mouse presses (P) and releases (R).
 */
class JcScumToolsTest {
	
	/**
	 * Synchronized because the Swing event thread adds entries while the test thread reads and
	 * copies them.
	 */
	private static final List<String>	sMouse	= Collections.synchronizedList(new ArrayList<>());
	private static Robot				sRobot;
	
	@BeforeAll
	static void showRecorder() throws Exception {
		sRobot = new Robot();
		SwingUtilities.invokeAndWait(() -> {
			final JFrame recorder = new JFrame();
			recorder.setUndecorated(true);
			recorder.setSize(Toolkit.getDefaultToolkit().getScreenSize());
			recorder.getContentPane().addMouseListener(new MouseAdapter() {
				@Override
				public void mousePressed(MouseEvent p) {
					sMouse.add("P" + p.getXOnScreen() + "," + p.getYOnScreen());
				}
				
				@Override
				public void mouseReleased(MouseEvent p) {
					sMouse.add("R" + p.getXOnScreen() + "," + p.getYOnScreen());
				}
			});
			recorder.setVisible(true);
		});
		JcUContainer.iterateOverAllComponents(JcScumTools.getBasicSettings(), true, JcCTextField_Numeric.class, p -> p.setText("20"));
	}
	
	@BeforeEach
	void clear() {
		// The 500 ms pause lets late events from the previous test arrive before the list is
		// cleared, and the empty path drops any earlier screen file.
		sRobot.delay(500);
		sMouse.clear();
		setDemoFile("");
	}
	
	private static void setDemoFile(String pPath) {
		JcUContainer.iterateOverAllComponents(JcScumTools.getBasicSettings(), true, JTextField.class, p -> {
			if (!(p instanceof JcCTextField_Numeric)) p.setText(pPath);
		});
	}
	
	private static void press(int pX, int pY, int... pKeys) {
		// The cursor moves first because the tools read the pointer position when the key event
		// arrives.
		sRobot.mouseMove(pX, pY);
		// All keys go down in order and then come up, so VK_ALT, VK_F1 holds Alt while F1 is
		// pressed.
		for (final int k : pKeys) sRobot.keyPress(k);
		for (final int k : pKeys) sRobot.keyRelease(k);
		sRobot.delay(300);
	}
	
	private static List<String> awaitMouse(int pCount) {
		// Waits at most 100 times 50 ms, five seconds, for pCount entries, then 300 ms more so
		// that unexpected extra events also show; with pCount 0 only the 300 ms wait remains.
		for (int i = 0; i < 100 && sMouse.size() < pCount; i++) sRobot.delay(50);
		sRobot.delay(300);
		// A copy, so that events arriving later do not change the returned list.
		return new ArrayList<>(sMouse);
	}
	
	private static void setDemoImage(int[][] pRedBorders, String... pIcons) throws Exception {
		final BufferedImage image = new BufferedImage(600, 400, BufferedImage.TYPE_INT_RGB);
		final Graphics2D g = image.createGraphics();
		g.setColor(Color.GRAY);
		g.fillRect(0, 0, 600, 400);
		g.setColor(Color.RED);
		// drawRect paints an outline one pixel wider and higher than given, so {200, 20, 40, 40}
		// spans 41 pixels each way and its centre truncates to 220,40.
		for (final int[] b : pRedBorders) g.drawRect(b[0], b[1], b[2], b[3]);
		for (int i = 0; i < pIcons.length; i++) {
			// An icon at index i lands at x 100 + 200i and y 100, so indexes 0 and 2 give 100,100
			// and 500,100; null leaves its slot grey.
			if (pIcons[i] != null) g.drawImage(ImageIO.read(JcScumArrowCrafter.class.getResource("logic/" + pIcons[i])), 100 + 200 * i, 100, null);
		}
		final File file = File.createTempFile("screen", ".png");
		file.deleteOnExit();
		ImageIO.write(image, "png", file);
		setDemoFile(file.getPath());
	}
	
	@Test
	void stopClosesTheRunningToolAndEnablesTheToolButtons() throws Exception {
		final ArrayList<JcCButton> buttons = new ArrayList<>();
		// Builds a new JcScumTools window and collects its buttons in component order.
		SwingUtilities.invokeAndWait(() -> JcUContainer.iterateOverAllComponents(new JcScumTools(), true, JcCButton.class, buttons::add));
		SwingUtilities.invokeAndWait(() -> buttons.get(2).doClick());
		assertEquals("[true, false, false, false]", buttons.stream().map(JcCButton::isEnabled).toList().toString());
		press(300, 400, VK_F2);
		SwingUtilities.invokeAndWait(() -> buttons.get(0).doClick());
		assertEquals("[false, true, true, true]", buttons.stream().map(JcCButton::isEnabled).toList().toString());
		press(50, 60, VK_F1);
		// Once button 0 has re-enabled the others, an F1 press must cause no mouse events at all.
		assertEquals(List.of(), awaitMouse(0));
	}
	
	@Test
	void redMarkerMoverDragsMarkedItemsToTheCursor() throws Exception {
		// Only the three 40-square outlines qualify; the 5-square one is below MIN_MARKER_SIZE and
		// the zero-high one is a line one pixel high.
		setDemoImage(new int[][] { { 200, 20, 40, 40 }, { 20, 20, 40, 40 }, { 20, 150, 40, 40 }, { 100, 150, 5, 5 }, { 300, 150, 40, 0 } });
		try (JcScumCrateCleaner_RedMarkerMover tool = new JcScumCrateCleaner_RedMarkerMover()) {
			press(500, 300, VK_F1);
			// Markers are dragged in reading order, top row first and then left to right, each
			// pressed at its centre and released at the cursor at 500,300.
			assertEquals(List.of("P40,40", "R500,300", "P220,40", "R500,300", "P40,170", "R500,300"), awaitMouse(6));
		}
	}
	
	@Test
	void simpleMoverDragsToTheStoredTarget() throws Exception {
		try (JcScumCrateCleaner_SimpleMover tool = new JcScumCrateCleaner_SimpleMover()) {
			press(50, 60, VK_F1);
			press(300, 400, VK_F2);
			// The first F1 came before any target was stored and did nothing, so only this one
			// yields the drag.
			press(50, 60, VK_F1);
			assertEquals(List.of("P50,60", "R300,400"), awaitMouse(2));
		}
	}
	
	@Test
	void simpleMoverBatchDragsEachSourceUntilCleared() throws Exception {
		try (JcScumCrateCleaner_SimpleMover_Batch tool = new JcScumCrateCleaner_SimpleMover_Batch()) {
			press(10, 20, VK_F1);
			press(30, 40, VK_F1);
			press(500, 300, VK_ALT, VK_F1);
			press(500, 300, VK_F2);
			// Sources are dragged in the order they were added, both to the Alt+F1 target.
			assertEquals(List.of("P10,20", "R500,300", "P30,40", "R500,300"), awaitMouse(4));
			press(500, 300, VK_ALT, VK_F2);
			press(500, 300, VK_F2);
			// After Alt+F2 empties the sources, F2 moves nothing, so waiting for five events still
			// ends with four.
			assertEquals(4, awaitMouse(5).size());
		}
	}
	
	@Test
	void arrowCrafterDoubleClicksTheIconsOnScreen() throws Exception {
		setDemoImage(new int[0][], "short-stick.png", null, "long-stick.png");
		final Thread crafter = JcUThread.startDaemonThread("crafter", () -> {
			try {
				JcScumArrowCrafter.main(new String[0]);
			} catch (final Exception e) {
				e.printStackTrace();
			}
		});
		sRobot.delay(500);
		// Alt+F1 starts the crafter's passes; only the first eight events are compared.
		press(0, 0, VK_ALT, VK_F1);
		final List<String> mouse = awaitMouse(8).subList(0, 8);
		// Alt+F3 exits, and join waits at most three seconds for the crafter thread.
		press(0, 0, VK_ALT, VK_F3);
		crafter.join(3000);
		// One double-click, two press and release pairs, on the short stick and then one on the
		// long stick, each at its icon's centre.
		assertEquals(List.of("P108,108", "R108,108", "P108,108", "R108,108", "P508,108", "R508,108", "P508,108", "R508,108"), mouse);
		// After exit canRun() is false: the icon is found, but nothing is clicked.
		final int count = awaitMouse(0).size();
		ShortStickHandler.handle();
		assertEquals(count, awaitMouse(0).size());
	}
	
}
