/*
 * Runs InitiativeExample against a prepared creatures file and checks the lines it writes back.
 */
package jc.games.penandpaper.initiative;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

class InitiativeExampleTest {
	
	@Test
	void creaturesRoundTripThroughTheFile() throws Exception {
		final Path file = Path.of("Initiative_creatures.tsv");
		// The whitespace-only line disappears from the result, and the short Fighter row comes
		// back as 18.0 with 0, 10 and false filled in.
		Files.writeString(file, "Goblin\t12.5\t3\t15\ttrue\n \nFighter\t18\n");
		try {
			InitiativeExample.main(new String[] { "Orc\tnull\t2" });
			// The file is expected to be the one Creatures.getFile() resolves to in the working
			// directory.
			assertEquals(List.of("Goblin\t12.5\t3\t15\ttrue", "Fighter\t18.0\t0\t10\tfalse", "Orc\tnull\t2\t10\tfalse"), Files.readAllLines(file));
		} finally {
			Files.delete(file);
		}
	}
	
}
