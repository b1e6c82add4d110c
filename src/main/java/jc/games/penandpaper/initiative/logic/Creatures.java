/*
 * Holds one creature row for an initiative tracker and converts it to and from a tab-separated
 * line. loadAll reads every non-blank line of the per-app file from getFile, and toSaveString
 * writes the fields back in the column order the line constructor reads.
 */
package jc.games.penandpaper.initiative.logic;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jc.lib.lang.JcUFile;
import jc.lib.lang.app.JcUApp;
import jc.lib.lang.variable.JcUArray;
import jc.lib.lang.variable.JcUBool;
import jc.lib.lang.variable.JcUFloat;
import jc.lib.lang.variable.JcUInt;

public class Creatures {
	
	public String	name;
	public Float	initiative;
	public int		amount;
	public int		armorClass;
	public boolean	isEnemy;
	
	
	public static File getFile() {
		return new File(JcUApp.getRegisteredApp_Ex().mTitle + "_creatures.tsv");
	}
	
	public static ArrayList<Creatures> loadAll() throws IOException {
		final ArrayList<Creatures> ret = new ArrayList<>();
		final String[] lines = JcUFile.readLines(getFile());
		if (lines != null) {
			for (final String line : lines) {
				// Blank or whitespace-only lines are skipped, so a trailing newline never produces
				// an empty creature.
				if (line.trim().length() < 1)
					continue;
				
				final Creatures c = new Creatures(line);
				ret.add(c);
			}
		}
		return ret;
	}
	
	public Creatures() {}
	
	/**
	 * Columns 1 to 4 are read through JcUArray.get; the fallbacks passed are 0 for amount, 10 for
	 * armor class and false for isEnemy.
	 */
	public Creatures(String pLine) {
		final String[] parts = pLine.split("\t");
		name = parts[0];
		initiative = JcUFloat.parseR(JcUArray.get(parts, 1));
		amount = JcUInt.parse(JcUArray.get(parts, 2), 0);
		armorClass = JcUInt.parse(JcUArray.get(parts, 3), 10);
		isEnemy = JcUBool.parse(JcUArray.get(parts, 4), false);
	}
	
	public String toSaveString() {
		// The column order here must match the indexes read in the line constructor, or saved
		// files load into the wrong fields.
		return name + "\t" + initiative + "\t" + amount + "\t" + armorClass + "\t" + isEnemy;
	}
}
