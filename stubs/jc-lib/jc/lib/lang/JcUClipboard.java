// Stand-in for the missing jc.lib: the system clipboard.
package jc.lib.lang;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jc.lib.io.textencoded.html.JcHtmlLink;

public class JcUClipboard {
	/**
	 * One link per &lt;a href="..."&gt; of the HTML on the clipboard, none when it holds no HTML.
	 */
	public static ArrayList<JcHtmlLink> getLinksFromClipboard() {
		final ArrayList<JcHtmlLink> ret = new ArrayList<>();
		final Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		if (!clipboard.isDataFlavorAvailable(DataFlavor.allHtmlFlavor)) return ret;
		try {
			final Matcher m = Pattern.compile("<a\\s[^>]*?href=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE).matcher((String) clipboard.getData(DataFlavor.allHtmlFlavor));
			while (m.find()) ret.add(new JcHtmlLink(m.group(1)));
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
}
