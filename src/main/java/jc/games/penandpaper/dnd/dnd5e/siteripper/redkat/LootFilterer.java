/*
 * Repeatedly requests a treasure-hoard page and gathers item names from its first HTML list into a
 * sorted, duplicate-free set, which is written to a text file at the end. Three daemon threads
 * share that state with the request loop: one disconnects any request running longer than
 * ABORT_DL_AFTER_MS, one prints the set every 20 seconds, and one saves it every 60 seconds.
 * downloadItemsToSet publishes the connection and start time before reading and clears both in
 * finally, which is what the interrupt daemon watches.
 */
package jc.games.penandpaper.dnd.dnd5e.siteripper.redkat;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentSkipListSet;
import java.util.regex.Pattern;

import jc.lib.io.stream.JcUInputStream;
import jc.lib.lang.JcUFile;
import jc.lib.lang.string.JcUString;
import jc.lib.lang.thread.JcUThread;

public class LootFilterer {
	public static final String REQUEST_LINK      = "http://treasure-tools.example/dnd5tools/scripts/rollTreasure.php?type=hoard&level=1&rVal=0&buyPct=0.2&freq=0&propChance=0.7&quirkChance=0.2&m=0.2";
	/**
	 * Each run steps the generator level from 0 to GENERATOR_MAX_LEVEL, so a full run makes up to
	 * four requests: 400,000 in total.
	 */
	public static final long   RUNS              = 100_000;
	public static final long   ABORT_DL_AFTER_MS = 1000;
	/**
	 * Counts only requests after which the set is still empty, and it is not reset between runs.
	 */
	public static final long   ABORT_AFTER_UNCHANGED = 20;
	public static final long   GENERATOR_MAX_LEVEL = 3;

	public static final File OUT_FILE = new File("C:\\Users\\user\\Desktop\\RedKat-loot-rip.txt");

	/**
	 * A skip-list set keeps names sorted and unique, and its iterators are weakly consistent, so
	 * the printer and saver threads can walk it while the main thread adds names without a
	 * ConcurrentModificationException.
	 */
	private static final ConcurrentSkipListSet<String> sItemsList = new ConcurrentSkipListSet<>();
	private static volatile long                 sGeneratorLevel = 0;
	/**
	 * Zero means no request is in flight; the interrupt daemon skips any value below 1.
	 */
	private static volatile long                 sLastRequestTimeMs = 0;
	private static volatile HttpURLConnection sRequestingConnection = null;

	public static void main(final String[] args) throws IOException {
		final URL url = new URL(REQUEST_LINK);
		// Daemon threads do not keep the JVM alive, so the process ends when main returns.
		JcUThread.startDaemonThread("DL Interrupt", ()->runInterruptDaemon());
		JcUThread.startDaemonThread("List Printer", ()->runListPrinterDaemon());
		JcUThread.startDaemonThread("File saver", ()->runFileSaver());


		long lastItemCount = 0;
		long unchangedCounter = 0;

		for (long i=0; i<RUNS; i++) {
			sGeneratorLevel = 0;
			while (sGeneratorLevel <= GENERATOR_MAX_LEVEL) {
				downloadItemsToSet(url);

				final int itemCount = sItemsList.size();
				if (itemCount == 0) {
					unchangedCounter++;
					// After the 21st empty result the counter resets and the remaining levels of
					// the current run are skipped.
					if (unchangedCounter>ABORT_AFTER_UNCHANGED) {
						unchangedCounter=0;
						break;
					}
				}
				sGeneratorLevel += 1;
			}
		}
		// Final save, so names added after the last periodic save are kept.
		JcUFile.saveStringLines(OUT_FILE, sItemsList);

		System.out.println("All done.");
	}
	/**
	 * Checks every 100 ms, so a request started at time T is disconnected somewhere between T+1000
	 * and about T+1100 ms; the disconnect makes the blocked read fail, which downloadItemsToSet
	 * catches as a SocketException.
	 */
	private static void runInterruptDaemon() {
		while(true) {
			JcUThread.sleep(100);
			final long now = System.currentTimeMillis();
			if (sLastRequestTimeMs<1) continue;
			final long msLeft = sLastRequestTimeMs + ABORT_DL_AFTER_MS - now;
			if (msLeft>=0) continue;
			// Reads the volatile field once, so the null check and the disconnect act on the same
			// connection even if finally clears the field in between.
			final HttpURLConnection rc = sRequestingConnection;
			if (rc == null) continue;
			try {
				rc.disconnect();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}
	private static void downloadItemsToSet(URL pUrl) throws IOException {
		final HttpURLConnection c = (HttpURLConnection) pUrl.openConnection();
		sRequestingConnection = c;
		sLastRequestTimeMs = System.currentTimeMillis();

		// find matches a number followed by a space anywhere in the item, such as a quantity; such
		// items are cut with JcUString.right at a space, and others are stored whole.
		final Pattern p = Pattern.compile("\\d+ .*");
		try (InputStream is = (InputStream) c.getContent()){
			final String content = JcUInputStream.readAllString(is);
			final String list = JcUString.getBetween(content, "<ul>", "</ul>");
			// A page without a <ul> adds nothing; finally still clears the shared fields.
			if (list == null) return;
			final ArrayList<String> items = JcUString.extract(list, "<li>", "</li>");
			for (String item : items) {
				final String itemName;
				if (p.matcher(item).find()) itemName = JcUString.right(item, " ");
				else itemName=item;
				// The set drops duplicates, so its size counts distinct names only.
				sItemsList.add(itemName);
			}
			System.out.println("Items: "+sItemsList.size()+", Generator Level: "+sGeneratorLevel);
		} catch(SocketException se) {
			// thrown when the interrupt daemon disconnects a stalled request
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			sLastRequestTimeMs = 0;
			sRequestingConnection = null;
		}
	}

	private static void runListPrinterDaemon() {
		while(true) {
			try {
				JcUThread.sleep(20000);
				System.out.println("Current list of items: "+sItemsList.size());
				for (String item : sItemsList) {
					System.out.println("\t"+item);
				}
			} catch (Exception e) {}
		}

	}
	private static void runFileSaver() {
		while(true) {
			try {
				// The whole set is rewritten each time, so the file always holds every name
				// gathered so far.
				JcUThread.sleep(60000);
				System.out.println("Saving list of items: "+sItemsList.size());
				JcUFile.saveStringLines(OUT_FILE, sItemsList);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

}
