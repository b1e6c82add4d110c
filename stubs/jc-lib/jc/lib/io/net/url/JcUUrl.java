// Stand-in for the missing jc.lib: URL downloads.
package jc.lib.io.net.url;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import jc.lib.io.stream.JcUInputStream;

public class JcUUrl {
	public static String downloadString(String pUrl) throws IOException {
		try (InputStream is = new URL(pUrl).openStream()) {
			return JcUInputStream.readAllString(is);
		}
	}
}
