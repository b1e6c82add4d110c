package jc.games.scum.crafting.arrows.logic;

import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

import jc.games.scum.JcScumTools;
import jc.games.scum.crafting.arrows.JcScumArrowCrafter;
import jc.games.scum.gui.ScumToolsBasicSettings;
import jc.lib.gui.input.mouse.JcEMouseButton;
import jc.lib.lang.thread.JcUThread;

/**
 * Finds an item's icon on the screen and double-clicks it, shared by the three handlers.
 */
class IconClicker {
	
	/**
	 * pIcon is a PNG resource beside this class. A failure to read the screen is printed, and the
	 * next pass tries again.
	 */
	static void doubleClickIcon(String pIcon) {
		final ScumToolsBasicSettings settings = JcScumTools.getBasicSettings();
		try {
			final Point pos = findIcon(settings.getScreencaptureOrSavedimage(), ImageIO.read(IconClicker.class.getResource(pIcon)));
			// Alt+F2 and Alt+F3 also stop a pass under way.
			if (pos == null || !JcScumArrowCrafter.canRun()) return;
			settings.doubleClickMouse(pos, JcEMouseButton.LEFT);
			JcUThread.sleep(settings.getSleepAfterEachActionMs());
		} catch (final IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The centre of the first exact pixel match of pIcon, or null.
	 */
	private static Point findIcon(BufferedImage pScreen, BufferedImage pIcon) {
		for (int y = 0; y + pIcon.getHeight() <= pScreen.getHeight(); y++) {
			for (int x = 0; x + pIcon.getWidth() <= pScreen.getWidth(); x++) {
				if (matches(pScreen, pIcon, x, y)) return new Point(x + pIcon.getWidth() / 2, y + pIcon.getHeight() / 2);
			}
		}
		return null;
	}
	
	private static boolean matches(BufferedImage pScreen, BufferedImage pIcon, int pX, int pY) {
		for (int y = 0; y < pIcon.getHeight(); y++) {
			for (int x = 0; x < pIcon.getWidth(); x++) {
				if (((pScreen.getRGB(pX + x, pY + y) ^ pIcon.getRGB(x, y)) & 0xFFFFFF) != 0) return false;
			}
		}
		return true;
	}
	
}
