package jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot.wondrousitems.logic;

import java.util.regex.Pattern;

import jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot.wondrousitems.enums.ERarity;

/**
 * One item page, ordered by name.
 */
public class WondrousItem implements Comparable<WondrousItem> {
	
	private final String mName;
	public final String Link;
	public final String Type;
	public final String Description;
	public final String Source;
	
	public WondrousItem(String pName, String pLink, String pType, String pDescription, String pSource) {
		mName = pName;
		Link = pLink;
		Type = pType;
		Description = pDescription;
		Source = pSource;
	}
	
	/**
	 * The rarest rarity that Type names, or null. The rarest wins, so "very rare" also holding
	 * "rare" and "uncommon" holding "common" do no harm.
	 */
	public ERarity getUniqueRarity() {
		ERarity ret = null;
		for (final ERarity r : ERarity.values()) {
			if (Pattern.compile("\\b" + r.name().replace('_', ' ') + "\\b", Pattern.CASE_INSENSITIVE).matcher(Type).find()) ret = r;
		}
		return ret;
	}
	
	@Override
	public int compareTo(WondrousItem pOther) {
		return mName.compareTo(pOther.mName);
	}
	
	@Override
	public String toString() {
		return mName;
	}
	
}
