// Stand-in for the treasure site: answers every GET with a hoard of two to five treasures drawn at random.
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

import com.sun.net.httpserver.HttpServer;

public class TreasureServer {
	private static final String[] TREASURES = { "3 Potion of Healing", "Bag of Holding", "12 Arrows", "Cloak of Elvenkind", "2 Spell Scroll of Light", "Driftglobe", "Rope of Climbing", "5 Gems worth 10 gp", "Wand of Magic Missiles", "Boots of Elvenkind", "Immovable Rod", "40 Gold Pieces" };

	public static void main(String[] args) throws IOException {
		final HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		server.createContext("/", p -> {
			final StringBuilder sb = new StringBuilder("<html><body><ul>");
			for (int i = ThreadLocalRandom.current().nextInt(2, 6); i > 0; i--) {
				sb.append("<li>").append(TREASURES[ThreadLocalRandom.current().nextInt(TREASURES.length)]).append("</li>");
			}
			final byte[] body = sb.append("</ul></body></html>").toString().getBytes(StandardCharsets.UTF_8);
			p.getResponseHeaders().set("Content-Type", "text/html");
			p.sendResponseHeaders(200, body.length);
			try (OutputStream os = p.getResponseBody()) {
				os.write(body);
			}
		});
		server.start();
		System.out.println("Treasure server on port " + args[0]);
	}
}
