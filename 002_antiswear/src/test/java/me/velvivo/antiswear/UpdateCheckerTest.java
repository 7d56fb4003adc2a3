package me.velvivo.antiswear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdateCheckerTest {
	@Test
	void updateNeededWhenTheFeedsVersionDiffersFromPluginYml(@TempDir File folder) throws Exception {
		// Console output goes to a null stream. The plug-in comes from the compiled classes, so
		// its plugin.yml version, 2.0, is the one compared.
		main plugin = (main) new Server(folder, new PrintStream(OutputStream.nullOutputStream())).load(new File("target/classes"));
		File feed = new File(folder, "files.rss");
		UpdateChecker checker = new UpdateChecker(plugin, feed.toURI().toString());

		Files.writeString(feed.toPath(), "<rss><channel><item>\n<title>v2.1</title>\n<link>files/anti-swear-2-1</link>\n</item></channel></rss>");
		assertTrue(checker.updateNeeded());
		// The title's leading v is dropped: v2.1 gives 2.1.
		assertEquals("2.1", checker.getVersion());
		assertEquals("files/anti-swear-2-1", checker.getLink());

		// The feed now carries the plug-in's own version, so no update is needed; the changed
		// answer shows each call reads the feed again.
		Files.writeString(feed.toPath(), "<rss><channel><item>\n<title>v2.0</title>\n<link>files/anti-swear-2-0</link>\n</item></channel></rss>");
		assertFalse(checker.updateNeeded());
	}
}
