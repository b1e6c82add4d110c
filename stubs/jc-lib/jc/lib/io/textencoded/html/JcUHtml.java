// Stand-in for the missing jc.lib: HTML text helpers.
package jc.lib.io.textencoded.html;

public class JcUHtml {
	public static String stripHtmlTagsLeaveText(String pHtml) {
		return pHtml == null ? null : pHtml.replaceAll("<[^>]*>", "");
	}

	/**
	 * A line a row, a tab a cell.
	 */
	public static String tabbedText2HtmlTable(String pText, int pBorder) {
		final StringBuilder sb = new StringBuilder("<table border='" + pBorder + "'>");
		for (final String line : pText.split("\n")) {
			sb.append("<tr><td>").append(line.replace("\t", "</td><td>")).append("</td></tr>");
		}
		return sb.append("</table>").toString();
	}
}
