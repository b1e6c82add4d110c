/*
 * Loads an equipment JSON file from a local path and a magic-items JSON document from a URL, and
 * prints both as tab-separated rows on standard output. main runs the equipment listing first,
 * then the magic items. For equipment, print walks a chain of nested object keys down to a table
 * object and prints its parallel arrays row by row by index. For magic items, the first content
 * string of each entry is searched for a rarity word and for the phrase "requires attunement".
 */
package jc.games.penandpaper.dnd.dnd5e.siteripper.github;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import jc.lib.io.net.url.JcUUrl;
import jc.lib.lang.JcUFile;
import jc.lib.lang.string.JcUString;

public class EquipmentListRipper {
	public static final String URL            = "https://raw.githubusercontent.com/srd-maintainer/dnd-5e-srd/master/json/04%20equipment.json";
	/**
	 * The system property magicItemsUrl, when set, replaces the default address; it is read once,
	 * when the class is initialized.
	 */
	public static final String URL_MAGIC_ITEMS = System.getProperty("magicItemsUrl", "https://raw.githubusercontent.com/srd-maintainer/dnd-5e-srd/master/json/10%20magic%20items.json");
	/**
	 * A relative path, so it resolves against the working directory of the JVM.
	 */
	public static final String FILE           = "test/DnD5e Equipment.json";

	/**
	 * If the equipment file is missing, downloadEquipment throws and the magic items are never
	 * fetched.
	 */
	public static void main (String[] args) throws IOException {
		downloadEquipment();
		downloadMagicItems();
	}

	private static void downloadMagicItems() throws IOException {
		System.out.println("Downloading...");
		final String text = JcUUrl.downloadString(URL_MAGIC_ITEMS);
		final JsonParser jp = new JsonParser();
		final JsonObject je = jp.parse(text).getAsJsonObject();

		final JsonObject magicItems = je.get("Magic Items").getAsJsonObject();

		System.out.println("Items:");
		for (final Map.Entry<String, JsonElement> e:magicItems.entrySet()) {
			// Every row starts with the key and a literal "true"; the rarity and attunement
			// columns are added only when usable content was found.
			System.out.print(e.getKey()+"\t"+true);
			final String content = getContent(e.getValue());
			if (JcUString.isValid(content)) {
				final String rarity = getRarity(content);
				// An empty string instead of "no" still keeps the column in the row.
				final String needsAttunement = content.toLowerCase().contains("requires attunement")?"yes":"";
				System.out.print("\t"+rarity+"\t"+needsAttunement);
			}
			System.out.println();
		}

	}
	/**
	 * Returns the first element of the entry's "content" array as a string, or null when the value
	 * is not an object, has no array there, the array is empty, or its first element is an object;
	 * getAsString can still throw on a nested array or JSON null, which is logged and turned into
	 * null.
	 */
	private static String getContent(JsonElement pValue) {
		if (!pValue.isJsonObject()) return null;
		final JsonObject obj = pValue.getAsJsonObject();
		if (!obj.has("content")) return null;
		final JsonElement cont = obj.get("content");
		if (!cont.isJsonArray()) return null;
		final JsonArray arr = cont.getAsJsonArray();
		if (arr.size()<1) return null;
		final JsonElement item = arr.get(0);
		if (item == null) return null;
		if (item.isJsonObject()) return null;
		try {
			return item.getAsString();
		} catch(Exception e) {
			System.err.println( "For "+ item);
			e.printStackTrace();
			return null;
		}
	}
	private static String getRarity(String pContent) {
		if (pContent == null) return null;
		// Matching is by substring, so longer names must come first: "very rare" also contains
		// "rare", and "uncommon" contains "common"; for "Wondrous item, very rare" the loop
		// reaches "very rare" before "rare" and returns it, and the first list entry found
		// anywhere in the text wins regardless of where it appears.
		final String[] arr = new String[]{"artifact","legendary","very rare","rare","uncommon","common"}; //Order is important!
		final String test = pContent.toLowerCase();
		for (final String t : arr) {
			if (test.contains(t)) return t;
		}
		return null;
	}

	private static void downloadEquipment() throws IOException {
		final String text = JcUFile.loadString(new File(FILE));

		final JsonParser jp = new JsonParser();
		final JsonElement je = jp.parse(text);
		// Throws if the root lacks an "Equipment" object, before anything is printed.
		final JsonObject equipment = je.getAsJsonObject().get("Equipment").getAsJsonObject();

		System.out.println("\nAdventuring Gear");



		print(equipment, "Adventuring Gear", "Adventuring Gear", "table");

		// The Tools table is nested inside the first element of a "content" array, which the key
		// walk in print cannot reach, so it is resolved here and passed with an empty path.
		final JsonObject toolsContent = equipment.getAsJsonObject("Tools").getAsJsonObject("Tools").getAsJsonArray("content").get(0).getAsJsonObject().getAsJsonObject("table");
		System.out.println("\nTool");
		print(toolsContent);

		System.out.println("\nTrade Good");
		print(equipment, "Trade Goods", "Trade Goods", "table");

	}

	/**
	 * Each path key must name a nested object, and the final object must hold a name array under
	 * "Item" (or "Goods" as a fallback) plus a "Cost" array; "Weight" is optional. Rows are driven
	 * by the name array's length, so cost and weight need at least as many entries.
	 */
	private static void print(JsonObject pEquipment, String... pJsonPath) {
		JsonObject current = pEquipment;
		for (final String path:pJsonPath) {
			try {
				current = current.get(path).getAsJsonObject();
			} catch (Exception e) {
				// Flushes stdout so the rows already printed appear before the error text on
				// stderr.
				System.out.flush();
				System.err.println("Error while resolving property ["+path + "] in "+current);
				throw e;
			}
		}
		JsonElement itemObj = current.get("Item");
		// The Trade Goods table names its first column "Goods" instead of "Item".
		if (itemObj == null) itemObj = current.get("Goods");
		final JsonArray item = itemObj.getAsJsonArray();
		final JsonArray cost = current.get("Cost").getAsJsonArray();
		final JsonElement weightObj = current.get("Weight");
		final JsonArray weight = weightObj==null?null:weightObj.getAsJsonArray();

		for (int i = 0; i < item.size(); i++) {
			System.out.print(item.get(i).getAsString());
			System.out.print("\t");
			System.out.print(cost.get(i).getAsString());
			if (weight != null) {
				System.out.print("\t");
				System.out.print(weight.get(i).getAsString());
			}
			System.out.println();
		}
	}

}
