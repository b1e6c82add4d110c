// Stand-in for the missing jc.lib: a link read from HTML.
package jc.lib.io.textencoded.html;

public class JcHtmlLink {
	public final String HREF;

	public JcHtmlLink(String pHref) {
		HREF = pHref;
	}
}
