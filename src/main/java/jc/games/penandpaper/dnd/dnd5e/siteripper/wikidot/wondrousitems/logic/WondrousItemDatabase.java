/*
 * Downloads each page linked from the clipboard and cuts name, source, type and description out of
 * its HTML between fixed marker strings. The items are kept sorted by name in one shared instance.
 * The first getInstance call does all the downloading, and later calls return the same set.
 */
package jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot.wondrousitems.logic;

import java.io.IOException;
import java.util.TreeSet;

import jc.lib.aop.lombok.java.lang.string.JcAString;
import jc.lib.io.net.url.JcUUrl;
import jc.lib.io.textencoded.html.JcHtmlLink;
import jc.lib.lang.JcUClipboard;
import jc.lib.lang.string.JcUString;

/**
 * The item pages whose links are on the clipboard, read once.
 */
public class WondrousItemDatabase {
	
	private static WondrousItemDatabase sInstance;
	
	/**
	 * Synchronized so that two first callers cannot each build an instance and download every page
	 * twice.
	 */
	public static synchronized WondrousItemDatabase getInstance() {
		if (sInstance == null) sInstance = new WondrousItemDatabase();
		return sInstance;
	}
	
	/**
	 * A TreeSet orders the items by compareTo on the name, so a second page with an equal name is
	 * not added.
	 */
	private final TreeSet<WondrousItem> mItems = new TreeSet<>();
	
	private WondrousItemDatabase() {
		for (final JcHtmlLink link : JcUClipboard.getLinksFromClipboard()) {
			try {
				// Only the text between the main-content div and the footer is searched, and the
				// later markers are looked up inside it.
				final String content = JcAString.ΔgetBetween(JcUUrl.downloadString(link.HREF), "<div class=\"main-content\">", "<footer class=\"footer-wrap\"");
				final String name = JcAString.Δtrim(JcAString.ΔgetBetween(content, "<div class=\"page-title page-header\"><span>", "</span></div>"));
				final String source = JcAString.ΔtoNonNull(JcAString.Δtrim(JcAString.ΔgetBetween(content, "<p>Source:", "</p>")));
				final String pageContent = JcAString.ΔgetBetween(content, "<div id=\"page-content\">", "</main>");
				final String type = JcAString.ΔtoNonNull(JcAString.ΔgetBetween(pageContent, "<em>", "</em>"));
				// The description is all that follows the paragraph of the type.
				final String description = JcAString.Δtrim(JcUString.right(JcUString.right(pageContent, "<em>"), "</p>"));
				mItems.add(new WondrousItem(name, link.HREF, type, description, source));
			} catch (final IOException e) {
				// A page that fails to download is printed and skipped, and the remaining links
				// are still read.
				e.printStackTrace();
			}
		}
	}
	
	public TreeSet<WondrousItem> getItems() {
		return mItems;
	}
	
}
