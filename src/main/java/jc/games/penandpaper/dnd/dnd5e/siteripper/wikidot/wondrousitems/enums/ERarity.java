/*
 * Five rarity levels, each with a roll weight, a price range and a roll hint.
 */
package jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot.wondrousitems.enums;

/**
 * The weights share the two-d10 roll of 0 to 99, in this order.
 */
public enum ERarity {
	/**
	 * The weights total 100 and split in this order: COMMON 0-49, UNCOMMON 50-79, RARE 80-91,
	 * VERY_RARE 92-97, LEGENDARY 98-99.
	 */
	COMMON(50, 50, 100, "d100"),
	UNCOMMON(30, 101, 500, "d100"),
	RARE(12, 501, 5000, "d100"),
	VERY_RARE(6, 5001, 50000, "d20"),
	LEGENDARY(2, 50001, 500000, "d20");
	
	public final int Weight;
	public final int PriceLow;
	public final int PriceHigh;
	public final String RollHint;
	
	private ERarity(int pWeight, int pPriceLow, int pPriceHigh, String pRollHint) {
		Weight = pWeight;
		PriceLow = pPriceLow;
		PriceHigh = pPriceHigh;
		RollHint = pRollHint;
	}
}
