/*
 * Loads the stored creatures and appends one parsed from each argument. It then writes every
 * creature's save string back to Creatures.getFile() and echoes the same lines to standard output.
 */
package jc.games.penandpaper.initiative;

import java.io.IOException;
import java.util.ArrayList;

import jc.games.penandpaper.initiative.logic.Creatures;
import jc.lib.lang.JcUFile;
import jc.lib.lang.app.JcAppInfo;
import jc.lib.lang.app.JcUApp;

/**
 * Adds one creature per argument to the stored ones, then saves and prints them all.
 */
@JcAppInfo(aTitle = "Initiative")
public class InitiativeExample {
	
	public static void main(String[] args) throws IOException {
		JcUApp.registerApp(InitiativeExample.class);
		final ArrayList<Creatures> creatures = Creatures.loadAll();
		for (final String arg : args) {
			creatures.add(new Creatures(arg));
		}
		final ArrayList<String> lines = new ArrayList<>();
		for (final Creatures c : creatures) {
			lines.add(c.toSaveString());
		}
		// The whole list, old entries included, is rewritten, so creatures given as arguments pile
		// up across runs.
		JcUFile.saveStringLines(Creatures.getFile(), lines);
		for (final String line : lines) {
			System.out.println(line);
		}
	}
	
}
