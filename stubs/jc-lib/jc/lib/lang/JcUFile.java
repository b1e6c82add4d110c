// Stand-in for the missing jc.lib: text files in UTF-8.
package jc.lib.lang;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collection;

public class JcUFile {
	public static String loadString(File pFile) throws IOException {
		return Files.readString(pFile.toPath());
	}

	/**
	 * Returns null when the file does not exist.
	 */
	public static String[] readLines(File pFile) throws IOException {
		if (!pFile.exists()) return null;
		return Files.readAllLines(pFile.toPath()).toArray(new String[0]);
	}

	public static void saveStringLines(File pFile, Collection<String> pLines) throws IOException {
		Files.write(pFile.toPath(), pLines);
	}

	public static void writeString(File pFile, String pText) throws IOException {
		Files.writeString(pFile.toPath(), pText);
	}
}
