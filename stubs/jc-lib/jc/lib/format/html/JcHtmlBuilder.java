// Stand-in for the missing jc.lib: builds an HTML page.
package jc.lib.format.html;

import jc.lib.format.html.enums.TableCellAlign;

public class JcHtmlBuilder {
	private final boolean mFrame;
	private final StringBuilder mHead = new StringBuilder();
	private final StringBuilder mBody = new StringBuilder();

	/**
	 * pFrame writes the html, head and body tags around the content.
	 */
	public JcHtmlBuilder(boolean pFrame) {
		mFrame = pFrame;
	}

	public void addMetaTitle(String pTitle) {
		mHead.append("<title>").append(pTitle).append("</title>\n");
	}

	public void add(String pHtml) {
		mBody.append(pHtml).append("\n");
	}

	public void addH1(String pText) {
		add("<h1>" + pText + "</h1>");
	}

	public void addH2(String pText) {
		add("<h2>" + pText + "</h2>");
	}

	public void addP(String pText) {
		add("<p>" + pText + "</p>");
	}

	public void addTableStart_thinBorders(String pAttributes) {
		add("<table " + pAttributes + " style='border-collapse: collapse' border='1'>");
	}

	public void addTableHeader(String... pTitles) {
		add("<tr><th>" + String.join("</th><th>", pTitles) + "</th></tr>");
	}

	public void addTableRowStart() {
		add("<tr>");
	}

	public void addTableCell(String pContent, String... pAttributes) {
		add("<td " + String.join(" ", pAttributes) + ">" + pContent + "</td>");
	}

	public void addTableRow(TableCellAlign pAlign, String... pCells) {
		add("<tr align='" + pAlign.name().toLowerCase() + "'><td>" + String.join("</td><td>", pCells) + "</td></tr>");
	}

	public void addTableEnd() {
		add("</table>");
	}

	@Override
	public String toString() {
		if (!mFrame) return mBody.toString();
		return "<html>\n<head>\n" + mHead + "</head>\n<body>\n" + mBody + "</body>\n</html>\n";
	}
}
