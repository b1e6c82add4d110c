/*
 * Reads HTML links from the clipboard, downloads each page, and prints one tab-separated row per
 * page. The page is first cut to its main-content section, and title, source and list items are
 * then taken from that slice by start and end markers.
 */
package jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot;

import java.io.IOException;
import java.util.ArrayList;

import jc.lib.aop.lombok.java.lang.string.JcAString;
import jc.lib.io.net.url.JcUUrl;
import jc.lib.io.textencoded.html.JcHtmlLink;
import jc.lib.io.textencoded.html.JcUHtml;
import jc.lib.lang.JcUClipboard;

public class FeatsAnalyzer {
	public static void main(String[] args) {
		final ArrayList<JcHtmlLink> links = JcUClipboard.getLinksFromClipboard();
		System.out.println("Got links: "+links.size());
		for (JcHtmlLink link : links) {
			analyzePage(link);
		}
	}
	/**
	 * Prints the page name, the source and all list items run together, tab-separated. A page
	 * without <li> items prints its whole content with tags stripped.
	 */
	private static void analyzePage(JcHtmlLink pLink) {
		// Only IOException is caught, so a failed download is logged and the next link is tried,
		// while other exceptions end main.
		try {
			final String data = JcUUrl.downloadString(pLink.HREF);
			// Later lookups search only this slice, which excludes navigation and footer markup
			// outside the main content.
			final String content = JcAString.ΔgetBetween(data, "<div class=\"main-content\">", "<footer class=\"footer-wrap\"");

			final String pageName = JcAString.ΔtoNonNull(JcAString.Δtrim(JcAString.Δreplace(JcAString.ΔgetBetween(content, "<div class=\"page-title page-header\"><span>", "</span></div>"),"Background:","")));
			final String source = JcAString.ΔtoNonNull(JcAString.Δtrim(JcAString.ΔgetBetween(content, "<p>Source:", "</p>")));
			System.out.print("\t"+pageName+"\t"+source+"\t");

			// A single replace pass only halves runs of spaces: four spaces become two.
			final String pageContent = JcAString.ΔtoLine(JcAString.Δtrim(JcAString.ΔgetBetween(content, "<div id=\"page-content\">", "</main>"))," ").replace("  "," ");

			final ArrayList<String> items = JcAString.Δextract(pageContent, "<li>", "</li>");
			if (items!= null) {
				for (String item : items) {
					// Items are printed back to back with no separator between them.
					System.out.print(JcUHtml.stripHtmlTagsLeaveText(item).trim());
				}
				System.out.println();
			} else {
				System.out.println(JcUHtml.stripHtmlTagsLeaveText(pageContent));
			}

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
