package jc.games.scum.sorting.cratecleaner;

import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.ArrayList;

import jc.games.scum.JcScumTools;
import jc.games.scum.gui.ScumToolsBasicSettings;
import jc.lib.gui.input.mouse.JcEMouseButton;
import jc.lib.io.hardware.periphery.keymousehooks.JcEKey;
import jc.lib.io.hardware.periphery.keymousehooks.JcKeyMouseHooksMap;
import jc.lib.io.hardware.periphery.keymousehooks.JcXKeyMouseHookException;
import jc.lib.lang.thread.JcUThread;

/**
 * F1 moves every item marked with a red border to the cursor position, F2 halts that run, F3
 * exits.
 */
public class JcScumCrateCleaner_RedMarkerMover implements AutoCloseable {
	
	private static final int MIN_MARKER_SIZE = 10;
	
	private final JcKeyMouseHooksMap mKeys = new JcKeyMouseHooksMap();
	private volatile boolean mRunning;
	
	public JcScumCrateCleaner_RedMarkerMover() throws JcXKeyMouseHookException {
		mKeys.EVENT_KEY_PRESS.addListener(p -> {
			if (mKeys.areExactlyKeysPressed(JcEKey.KEY_F1)) {
				final Point target = MouseInfo.getPointerInfo().getLocation();
				// The run goes on off the hook's thread, so that F2 can halt it.
				JcUThread.startDaemonThread(getClass(), () -> moveMarkedItems(target));
			}
			if (mKeys.areExactlyKeysPressed(JcEKey.KEY_F2)) mRunning = false;
			if (mKeys.areExactlyKeysPressed(JcEKey.KEY_F3)) close();
		});
	}
	
	private void moveMarkedItems(Point pTarget) {
		final ScumToolsBasicSettings settings = JcScumTools.getBasicSettings();
		mRunning = true;
		try {
			for (final Rectangle r : findRedMarkers(settings.getScreencaptureOrSavedimage())) {
				if (!mRunning) return;
				settings.dragMouse(new Point((int) r.getCenterX(), (int) r.getCenterY()), pTarget, JcEMouseButton.LEFT);
				JcUThread.sleep(settings.getSleepAfterEachActionMs());
			}
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Red rectangle outlines at least MIN_MARKER_SIZE wide and high, top row first and left to
	 * right. The first red pixel of an outline in reading order is its top left corner.
	 */
	private static ArrayList<Rectangle> findRedMarkers(BufferedImage pImage) {
		final ArrayList<Rectangle> ret = new ArrayList<>();
		for (int y = 0; y < pImage.getHeight(); y++) {
			for (int x = 0; x < pImage.getWidth(); x++) {
				if (!isRed(pImage, x, y) || isInside(ret, x, y)) continue;
				int w = 1;
				while (x + w < pImage.getWidth() && isRed(pImage, x + w, y)) w++;
				int h = 1;
				while (y + h < pImage.getHeight() && isRed(pImage, x, y + h)) h++;
				if (w < MIN_MARKER_SIZE || h < MIN_MARKER_SIZE) continue;
				if (isRedLine(pImage, x, y + h - 1, w, 1) && isRedLine(pImage, x + w - 1, y, 1, h)) ret.add(new Rectangle(x, y, w, h));
			}
		}
		return ret;
	}
	
	private static boolean isInside(ArrayList<Rectangle> pRectangles, int pX, int pY) {
		for (final Rectangle r : pRectangles) {
			if (r.contains(pX, pY)) return true;
		}
		return false;
	}
	
	private static boolean isRedLine(BufferedImage pImage, int pX, int pY, int pW, int pH) {
		for (int i = 0; i < pW * pH; i++) {
			if (!isRed(pImage, pX + i % pW, pY + i / pW)) return false;
		}
		return true;
	}
	
	private static boolean isRed(BufferedImage pImage, int pX, int pY) {
		final int rgb = pImage.getRGB(pX, pY);
		return (rgb >> 16 & 0xFF) >= 200 && (rgb >> 8 & 0xFF) <= 60 && (rgb & 0xFF) <= 60;
	}
	
	@Override
	public void close() {
		mRunning = false;
		JcKeyMouseHooksMap.dispose();
	}
	
}
