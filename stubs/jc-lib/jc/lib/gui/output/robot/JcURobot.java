// Stand-in for the missing jc.lib: screen, mouse and sound through one java.awt.Robot.
package jc.lib.gui.output.robot;

import java.awt.AWTException;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

import jc.lib.gui.input.mouse.JcEMouseButton;
import jc.lib.lang.thread.JcUThread;

public class JcURobot {
	private static final Robot sRobot;
	static {
		try {
			sRobot = new Robot();
		} catch (final AWTException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void beep(int pCount) {
		for (int i = 0; i < pCount; i++) {
			Toolkit.getDefaultToolkit().beep();
			JcUThread.sleep(150);
		}
	}

	public static BufferedImage captureScreen() {
		return sRobot.createScreenCapture(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()));
	}

	public static void moveMouse(int pX, int pY) {
		sRobot.mouseMove(pX, pY);
	}

	public static void moveMouse(Point pPos) {
		moveMouse(pPos.x, pPos.y);
	}

	public static void pressMouse(JcEMouseButton pButton) {
		sRobot.mousePress(pButton.MASK);
	}

	public static void releaseMouse(JcEMouseButton pButton) {
		sRobot.mouseRelease(pButton.MASK);
	}
}
