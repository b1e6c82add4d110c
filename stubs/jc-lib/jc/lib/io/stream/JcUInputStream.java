// Stand-in for the missing jc.lib: stream reading.
package jc.lib.io.stream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class JcUInputStream {
	public static String readAllString(InputStream pStream) throws IOException {
		return new String(pStream.readAllBytes(), StandardCharsets.UTF_8);
	}
}
