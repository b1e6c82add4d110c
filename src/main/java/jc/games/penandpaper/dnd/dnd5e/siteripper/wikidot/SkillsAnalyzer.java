/*
 * Reads HTML links from the clipboard, downloads each page, and prints one tab-separated row per
 * page with its title, skill and tool proficiencies, languages, equipment and source. Each field
 * is the text after its bold label, cut at the next "<br" and trimmed.
 */
package jc.games.penandpaper.dnd.dnd5e.siteripper.wikidot;

import java.io.IOException;
import java.util.ArrayList;

import jc.lib.aop.lombok.java.lang.string.JcAString;
import jc.lib.io.net.url.JcUUrl;
import jc.lib.io.textencoded.html.JcHtmlLink;
import jc.lib.io.textencoded.html.JcUHtml;
import jc.lib.lang.JcUClipboard;

public class SkillsAnalyzer {
	public static void main(String[] args) {
		final ArrayList<JcHtmlLink> links = JcUClipboard.getLinksFromClipboard();
		System.out.println("Got links: "+links.size());
		for (JcHtmlLink link : links) {
			analyzePage(link);
		}
	}
	private static void analyzePage(JcHtmlLink pLink) {
		try {
			final String data = JcUUrl.downloadString(pLink.HREF);

			// Removes the "Background:" label from titles that carry it.
			final String pageName = JcAString.ΔtoNonNull(JcAString.Δtrim(JcAString.Δreplace(JcAString.ΔgetBetween(data, "<div class=\"page-title page-header\"><span>", "</span></div>"),"Background:","")));
			final String skillProfs = JcAString.ΔtoNonNull(JcAString.Δtrim(JcAString.ΔgetBetween(data, "Skill Proficiencies:</strong>", "<br")));
			final String toolProfs = JcAString.ΔtoNonNull(JcAString.Δtrim(JcAString.ΔgetBetween(data, "Tool Proficiencies:</strong>", "<br")));
			final String langs = JcAString.ΔtoNonNull(JcAString.Δtrim(JcAString.ΔgetBetween(data, "<strong>Languages:</strong>", "<br")));
			// Only the equipment field has HTML tags stripped; other fields print whatever markup
			// falls between their markers.
			final String equip = JcAString.ΔtoNonNull(JcUHtml.stripHtmlTagsLeaveText(JcAString.Δtrim(JcAString.ΔgetBetween(data, "<strong>Equipment:</strong>", "<br"))));

			final String source = JcAString.ΔtoNonNull(JcAString.Δtrim(JcAString.ΔgetBetween(data, "<p>Source:", "</p>")));

			// The leading tab leaves the first column empty, matching the rows that FeatsAnalyzer
			// prints.
			System.out.println("\t"+pageName+"\t"+skillProfs+"\t"+toolProfs+"\t"+langs+"\t"+equip+"\t"+source);

		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
