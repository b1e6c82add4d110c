package jc.games.scum.crafting.arrows.logic;

/**
 * Picks the crafted arrow up into the inventory.
 */
public class ArrowCollector {
	
	public static void handle() {
		IconClicker.doubleClickIcon("arrow.png");
	}
	
}
