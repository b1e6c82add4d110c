package jc.games.scum.crafting.arrows.logic;

/**
 * Cuts a long stick into short sticks.
 */
public class LongStickHandler {
	
	public static void handle() {
		IconClicker.doubleClickIcon("long-stick.png");
	}
	
}
