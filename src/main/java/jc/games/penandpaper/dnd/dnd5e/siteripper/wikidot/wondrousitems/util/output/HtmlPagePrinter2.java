/*
 * Builds one HTML loot-table page from the wondrous item database and opens it in the desktop's
 * default browser. main groups each item by its unique rarity, then writes a rarity roll table,
 * one item table per rarity, and finally the embedded script. The script finds things by the ids
 * and cell positions written here (rarityTable, the rarity and rarityName cells, each lowercase
 * rarity plus ItemsTable, and rollResult), so changing any of them breaks the roll button.
 */
package jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot.wondrousitems.util.output;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.TreeSet;

import jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot.wondrousitems.enums.ERarity;
import jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot.wondrousitems.logic.WondrousItem;
import jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot.wondrousitems.logic.WondrousItemDatabase;
import jc.lib.collection.map.FastEqualsList;
import jc.lib.collection.map.JcMultiMap;
import jc.lib.format.html.JcHtmlBuilder;
import jc.lib.format.html.enums.TableCellAlign;
import jc.lib.java.environment.JcEnvironmentDesktop;
import jc.lib.lang.JcUFile;

public class HtmlPagePrinter2 {
	/**
	 * rollRandom draws 0-99 and passes it to findRarity, which returns the rarity whose "low-high"
	 * cell holds the roll. It then picks a random row of that rarity's table, skipping row 0 as
	 * the header, and copies its link, type and description into rollResult.
	 */
	public static final String SCRIPT = "\r\n\r\n\t<script>\r\n\t\r\n\t\tfunction rollRandom() {\r\n\t\t\tvar rarityRoll = Math.floor(Math.random() * 100);\r\n\t\t\tvar rarityName = findRarity(rarityRoll);\r\n\t\t\t\r\n\t\t\tvar tableName = rarityName.toLowerCase() + \"ItemsTable\";\r\n\t\t\tconsole.log(\"tableName: \" + tableName);\r\n\t\t\t\r\n\t\t\tvar table = document.getElementById(tableName);\r\n\t\t\tvar numItems = table.rows.length;\r\n\t\t\tconsole.log(\"numItems: \" + numItems);\r\n\t\t\t\r\n\t\t\tvar itemRoll = 1 + Math.floor(Math.random() * (numItems - 1));\r\n\t\t\tconsole.log(\"itemRoll: \" + itemRoll);\r\n\t\t\t\r\n\t\t\tvar row = table.rows[itemRoll];\r\n\t\t\tvar cells = row.cells;\r\n\t\t\tvar itemName = cells[1].firstChild.innerHTML;\r\n\t\t\tvar itemLink = cells[1].firstChild.href;\r\n\t\t\tvar itemType = cells[2].innerHTML;\r\n\t\t\tvar itemDescription = cells[3].innerHTML;\r\n\r\n\t\t\tvar htmlCode = \"<br>\";\r\n\t\t\thtmlCode += \"Rarity: \" + rarityName + \"<br>\";\r\n\t\t\thtmlCode += \"Item: <a href='\" + itemLink + \"'>\" + itemName + \" </a><br>\";\r\n\t\t\thtmlCode += \"Type: \" + itemType + \"<br>\";\r\n\t\t\thtmlCode += \"<div style='border: 1px solid black; max-width: 700px;'>\" + itemDescription + \"</div>\";\r\n\t\t\tdocument.getElementById(\"rollResult\").innerHTML = htmlCode;\r\n\t\t}\r\n\t\t\r\n\t\tfunction findRarity(pRollValue) {\r\n\t\t\tvar table = document.getElementById(\"rarityTable\");\r\n\t\t\tfor (var i = 0, row; row = table.rows[i]; i++) {\r\n\t\t\t\tvar isMatchingRow = false;\r\n\t\t\t\tvar rollRange = null;\r\n\t\t\t\tfor (var j = 0, col; col = row.cells[j]; j++) {\r\n\t\t\t\t\tif(col.id != \"rarity\") continue;\r\n\r\n\t\t\t\t\tisMatchingRow = true;\r\n\t\t\t\t\trollRange = col.innerHTML;\r\n\t\t\t\t\tbreak;\r\n\t\t\t\t}\r\n\t\t\t\tif (!isMatchingRow) continue;\r\n\r\n\t\t\t\tvar rollParts = rollRange.split(\"-\");\r\n\t\t\t\tvar lowPart = rollParts[0];\r\n\t\t\t\tvar highPart = rollParts[1];\r\n\t\t\t\tif(pRollValue < lowPart) continue;\r\n\t\t\t\tif(pRollValue > highPart) continue;\r\n\r\n\t\t\t\tvar rarityName = null;\r\n\t\t\t\tfor (var j = 0, col; col = row.cells[j]; j++) {\r\n\t\t\t\t\tif(col.id != \"rarityName\") continue;\r\n\r\n\t\t\t\t\trarityName = col.firstChild.innerHTML;\r\n\t\t\t\t\tbreak;\r\n\t\t\t\t}\r\n\t\t\t\tif(rarityName == null) continue;\r\n\t\t\t\t\r\n\t\t\t\treturn rarityName;\r\n\t\t\t}\t\t\r\n\t\t}\r\n\t\t\r\n\t\t// rollRandom();\r\n\t\t\r\n\t</script>\r\n";

	/**
	 * The button runs rollRandom from SCRIPT, and the empty rollResult div is where the script
	 * writes the drawn item.
	 */
	public static final String AUTO_ROLL = """
			<h1>Auto-Roll</h1>\r
			<button type="button" onclick="rollRandom()">Roll random item</button>\r
			<div id="rollResult">\r
			</div>\r
			""";

	public static void main(String[] args) throws FileNotFoundException, IOException {
		final WondrousItemDatabase db = WondrousItemDatabase.getInstance();
		final TreeSet<WondrousItem> items = db.getItems();
		// The multimap keys items by rarity, so both loops below can fetch each rarity's items by
		// rarity.
		final JcMultiMap<ERarity, WondrousItem> mappedItems = new JcMultiMap<>();

		for (final WondrousItem i : items)
			mappedItems.put(i.getUniqueRarity(), i);

		final JcHtmlBuilder html = new JcHtmlBuilder(true);
		html.addMetaTitle("D&D 5e Loot Table");

		// autoroll
		html.add("<a name='theTop'></a>");
		html.add(AUTO_ROLL);

		// rarity rolls
		html.addH1("Roll Rarity");
		html.addP("Roll two d10");
		html.addTableStart_thinBorders("id='rarityTable'");
		html.addTableHeader("Roll", "Rarity", "Items", "Price (gp)");
		// counter is the low end of the next range, and each rarity takes Weight rolls from there.
		// For example, weights 50 then 30 give 0-49, then 50-79. The script rolls 0-99, so the
		// ranges reach every roll only if the weights add up to 100.
		int counter = 0;
		for (final ERarity r : ERarity.values()) {
			final FastEqualsList<WondrousItem> values = mappedItems.getValues(r);
			final int next = counter + r.Weight - 1;
			// A weight of 1 yields a single number such as "99" instead of a "low-high" pair.
			final String range = r.Weight == 1 ? next + "" : counter + "-" + next;
			System.out.println(range + "\t" + r);
			counter += r.Weight;
			html.addTableRowStart();
			html.addTableCell(range, "id='rarity'", "align='center'");
			// The anchor jumps to the matching rarity_ section, and the script reads this anchor's
			// text as the rarity name, which it lowercases to find the item table.
			html.addTableCell("<a href='#rarity_" + r + "'>" + r + "</a>", "id='rarityName'", "align='center'");
			html.addTableCell("" + values.getItemCount(), "align='right'");
			html.addTableCell(r.PriceLow + "-" + r.PriceHigh);
		}
		html.addTableEnd();
		html.addP("Now roll on the given table. Repeat rolls there.");

		// item details
		html.addH1("Items");

		for (final ERarity r : ERarity.values()) {
			html.add("<a name='rarity_" + r + "' href='#theTop'>Back to top</a>");
			html.addH2(r + " items");
			html.addP("Roll " + r.RollHint);
			// This id must be the lowercase rarity name plus ItemsTable, because rollRandom builds
			// the same string to look the table up.
			html.addTableStart_thinBorders("id='" + r.toString().toLowerCase() + "ItemsTable'");
			html.addTableHeader("Roll", "Item", "Type", "Description", "Source");
			final FastEqualsList<WondrousItem> values = mappedItems.getValues(r);
			// Numbering from 1 matches the script, which picks rows 1 through length-1.
			int roll = 1;
			for (final WondrousItem item : values) {
				// The cell order matters: the script reads the link from cell 1, the type from
				// cell 2 and the description from cell 3.
				html.addTableRow(TableCellAlign.RIGHT, roll + "", "<a target='_blank' href='" + item.Link + "'>" + item + "</a>", "<font size='-4'>" + item.Type + "</font>", "<font size='-4'>" + item.Description + "</font>", item.Source);
				roll++;
			}
			html.addTableEnd();
		}

		// The script goes after all the tables it reads.
		html.add(SCRIPT);

		// print file
		final File out = new File("C:\\Users\\user\\Desktop\\loot-table.html");
		// The finished page is written to disk and then opened from that file's URI.
		JcUFile.writeString(out, html.toString());
		JcEnvironmentDesktop.browseWithDefaultApp(out.toURI());
	}

}
