/*
 * Runs the site rippers' main methods with standard output captured and checks what they print. A
 * loopback HTTP server on a free port answers every path from files under stubs/wikidot, or with
 * the fixed sTreasure body while that is set. Link lists go onto the system clipboard as HTML,
 * with their port rewritten to that server. The server lives for the whole class, so the tests
 * share it and sTreasure, and they need a display with a system clipboard.
 */
package jc.games.penandpaper.dnd.dnd5e.siteripper;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.TreeMap;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.mozilla.javascript.Context;

import com.sun.net.httpserver.HttpServer;

import jc.games.penandpaper.dnd.dnd5e.siteripper.github.EquipmentListRipper;
import jc.games.penandpaper.dnd.dnd5e.siteripper.redkat.LootFilterer;
import jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot.FeatsAnalyzer;
import jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot.SkillsAnalyzer;
import jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot.wondrousitems.logic.WondrousItem;
import jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot.wondrousitems.logic.WondrousItemDatabase;
import jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot.wondrousitems.util.output.HtmlPagePrinter2;
import jc.lib.lang.thread.JcUThread;

/**
 * The programs' output, with the stand-in pages of stubs/wikidot served on loopback.
 */
class SiteRippersTest {
	
	private static HttpServer				sServer;
	/**
	 * While non-null, every request gets this body whatever its path. It is volatile because the
	 * server's handler thread reads it.
	 */
	private static volatile String			sTreasure;
	/**
	 * Replaced by each run call; the loot test polls it from inside run while the program is still
	 * writing to it.
	 */
	private static ByteArrayOutputStream	sOut;
	
	@BeforeAll
	static void serve() throws IOException {
		// Port 0 lets the system choose a free port, which copyLinks and the loot test read back
		// through getAddress().
		sServer = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		sServer.createContext("/", p -> {
			// The request path is appended to stubs/wikidot, so a request for /a.html reads
			// stubs/wikidot/a.html relative to the working directory.
			final byte[] body = sTreasure != null ? sTreasure.getBytes(StandardCharsets.UTF_8) : Files.readAllBytes(Path.of("stubs/wikidot" + p.getRequestURI().getPath()));
			p.getResponseHeaders().set("Content-Type", "text/html");
			// The exact length is sent before the body, so the client reads a fixed-length
			// response.
			p.sendResponseHeaders(200, body.length);
			try (OutputStream os = p.getResponseBody()) {
				os.write(body);
			}
		});
		sServer.start();
	}
	
	@AfterAll
	static void stop() {
		sServer.stop(0);
	}
	
	private static String run(Executable pMain) throws Throwable {
		final PrintStream out = System.out;
		sOut = new ByteArrayOutputStream();
		// Output is written as UTF-8 and decoded with the same charset when returned.
		System.setOut(new PrintStream(sOut, true, StandardCharsets.UTF_8));
		try {
			pMain.execute();
		} finally {
			// Restoring in finally keeps later tests printing to the console even when pMain
			// throws.
			System.setOut(out);
		}
		return sOut.toString(StandardCharsets.UTF_8);
	}
	
	/**
	 * Puts a link list of stubs/wikidot on the clipboard as HTML, pointing at this test's server.
	 */
	private static void copyLinks(String pList) throws IOException {
		// The list files point at port 8643, and this replace sends every link to this run's
		// server instead.
		final String html = Files.readString(Path.of("stubs/wikidot", pList)).replace("localhost:8643", "localhost:" + sServer.getAddress().getPort());
		// Only the all-HTML flavor is offered, so a reader asking for HTML gets the markup text;
		// the null owner means no notice when the clipboard is overwritten.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new Transferable() {
			@Override
			public DataFlavor[] getTransferDataFlavors() {
				return new DataFlavor[] { DataFlavor.allHtmlFlavor };
			}
			
			@Override
			public boolean isDataFlavorSupported(DataFlavor p) {
				return DataFlavor.allHtmlFlavor.equals(p);
			}
			
			@Override
			public Object getTransferData(DataFlavor p) {
				return html;
			}
		}, null);
	}
	
	@Test
	void equipmentListRipperPrintsTablesAndMagicItems() throws Throwable {
		// The magic-item data comes from a local JSON file, handed over as a file URI in a system
		// property.
		System.setProperty("magicItemsUrl", Path.of("stubs/srd/10 magic items.json").toUri().toString());
		final String out = run(() -> EquipmentListRipper.main(new String[0]));
		// Each expected row is tab-separated and ends in a newline, so it must appear whole in the
		// output, trailing empty columns included.
		for (final String row : new String[] { "Torch\t1 cp\t1 lb.\n", "Thieves' tools\t25 gp\t1 lb.\n", "1 lb. of iron\t1 sp\n", "Adamantine Armor\ttrue\tuncommon\t\n", "Apparatus of the Crab\ttrue\n", "Crystal Ball\ttrue\tvery rare\tyes\n" }) {
			assertTrue(out.contains(row), row);
		}
	}
	
	@Test
	void lootFiltererCountsDistinctNames() throws Throwable {
		// Three list entries but two distinct names, so each reported level shows Items: 2.
		sTreasure = "<html><ul><li>3 Potion of Healing</li><li>Rope of Climbing</li><li>2 Potion of Healing</li></ul></html>";
		// With this proxy set, the filterer's plain HTTP requests reach the test server whatever
		// host they name, and they get sTreasure back.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", "" + sServer.getAddress().getPort());
		final String out = run(() -> {
			// main runs on a daemon thread so that the test can stop waiting for it without it
			// ending.
			JcUThread.startDaemonThread("loot", () -> {
				try {
					LootFilterer.main(new String[0]);
				} catch (final IOException e) {
					e.printStackTrace();
				}
			});
			// Waits at most 50 times 100 ms, five seconds, for the level 3 line before cutting the
			// filterer off.
			for (int i = 0; i < 50 && !sOut.toString().contains("Level: 3"); i++) JcUThread.sleep(100);
			// From here on the filterer's requests hang until it cuts them, once a second.
			System.setProperty("http.proxyPort", "" + new ServerSocket(0, 1).getLocalPort());
		});
		// Cleared so that later tests are answered from the files again.
		sTreasure = null;
		// Only the first two lines, levels 0 and 1, are fixed; the rest of the output is not
		// checked.
		assertTrue(out.startsWith("Items: 2, Generator Level: 0\nItems: 2, Generator Level: 1\n"), out);
	}
	
	@Test
	void featsAnalyzerPrintsListItemsOrPageText() throws Throwable {
		copyLinks("feats.html");
		// Two links give one tab-separated line per feat. Actor's text is joined from its list
		// items, while Alert's is the page text, which still begins with Source:.
		assertEquals("Got links: 2\n\tActor\tPlayer's Handbook\tIncrease your Charisma score by 1.You have advantage on Deception checks while passing yourself off as someone else.\n"
				+ "\tAlert\tPlayer's Handbook\tSource: Player's Handbook Always on the lookout for danger, you gain a +5 bonus to initiative and can't be surprised while conscious. \n", run(() -> FeatsAnalyzer.main(new String[0])));
	}
	
	@Test
	void skillsAnalyzerPrintsABackgroundRow() throws Throwable {
		copyLinks("backgrounds.html");
		// contains rather than equals, because only the Acolyte row is checked.
		assertTrue(run(() -> SkillsAnalyzer.main(new String[0])).contains("\n\tAcolyte\tInsight, Religion\tNone\tTwo of your choice\tA holy symbol, a prayer book, 15 gp\tPlayer's Handbook\n"));
	}
	
	@Test
	void lootTablePageListsItemsUnderTheirRarity() throws Throwable {
		copyLinks("wondrous-items.html");
		try {
			// An IOException here is taken to mean no app could open the written page; the page
			// itself is then checked from its file.
			HtmlPagePrinter2.main(new String[0]);
		} catch (final IOException e) {
			// no default app for HTML on this display
		}
		final TreeMap<String, String> rarities = new TreeMap<>();
		// The TreeMap puts the names in order for the expected string; an item whose type names no
		// rarity would show as null.
		for (final WondrousItem i : WondrousItemDatabase.getInstance().getItems()) rarities.put(i.toString(), "" + i.getUniqueRarity());
		assertEquals("{Bag of Holding=UNCOMMON, Candle of the Deep=COMMON, Crystal Ball=VERY_RARE, Horn of Valhalla=LEGENDARY}", rarities.toString());
		// The page is read from the fixed desktop path the printer writes to, and deleted
		// afterwards.
		final Path file = Path.of("C:\\Users\\user\\Desktop\\loot-table.html");
		final String page = Files.readString(file);
		Files.delete(file);
		int pos = 0;
		// Each part must appear after the previous one: the five roll ranges from the weights,
		// then each rarity's table id followed by its item. The leading quote in 'rareItemsTable
		// keeps it from matching inside very_rareItemsTable.
		for (final String part : new String[] { ">0-49<", ">50-79<", ">80-91<", ">92-97<", ">98-99<", "commonItemsTable", ">Candle of the Deep<", "uncommonItemsTable", ">Bag of Holding<", "'rareItemsTable", "very_rareItemsTable", ">Crystal Ball<", "legendaryItemsTable", ">Horn of Valhalla<" }) {
			pos = page.indexOf(part, pos);
			// pos > 0 also fails when indexOf gives -1 for a missing part.
			assertTrue(pos > 0, part);
		}
	}
	
	@Test
	void lootTableRollPicksTheFirstAndLastItem() {
		// A minimal DOM in which getElementById returns plain objects shaped like the rows and
		// cells the script reads. Row 0 of the item table is a header, and a single rarity row
		// maps 0-99 to COMMON.
		final String document = "function row(n) { return { cells: [ {}, { firstChild: { innerHTML: n, href: n } }, { innerHTML: 't' }, { innerHTML: 'd' } ] }; }"
				+ "var console = { log: function() {} }, result = {}, tables = { rollResult: result, commonItemsTable: { rows: [ row('Roll'), row('A'), row('B') ] },"
				+ " rarityTable: { rows: [ { cells: [ { id: 'rarity', innerHTML: '0-99' }, { id: 'rarityName', firstChild: { innerHTML: 'COMMON' } } ] } ] } };"
				+ "var document = { getElementById: function(id) { return tables[id]; } };";
		// Math.random is replaced by 0 and then 0.9999, the lowest and highest draws, and each
		// roll's item name is read from result.innerHTML after "Item:".
		final String roll = "var picks = ''; [0, 0.9999].forEach(function(r) { Math.random = function() { return r; }; rollRandom(); picks += result.innerHTML.match(/Item: .*?>(\\w+)/)[1]; }); picks";
		final Context cx = Context.enter();
		try {
			// The script tags are stripped so that Rhino evaluates only the JavaScript, placed
			// between the document setup and the roll code.
			assertEquals("AB", Context.toString(cx.evaluateString(cx.initStandardObjects(), document + HtmlPagePrinter2.SCRIPT.replaceAll("</?script>", "") + roll, "page", 1, null)));
		} finally {
			// In finally, so that the context bound to this thread is released even when
			// evaluation throws.
			Context.exit();
		}
	}
	
}
