package jc.games.scum.crafting.arrows.logic;

/**
 * Crafts an arrow from the short stick.
 */
public class ShortStickHandler {
	
	public static void handle() {
		IconClicker.doubleClickIcon("short-stick.png");
	}
	
}
