// Stand-in for the missing jc.lib: the desktop's default applications.
package jc.lib.java.environment;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;

public class JcEnvironmentDesktop {
	/**
	 * Where the desktop offers no browsing, a file: URI is opened instead.
	 */
	public static void browseWithDefaultApp(URI pUri) throws IOException {
		final Desktop desktop = Desktop.getDesktop();
		if (desktop.isSupported(Desktop.Action.BROWSE)) desktop.browse(pUri);
		else desktop.open(new File(pUri));
	}
}
