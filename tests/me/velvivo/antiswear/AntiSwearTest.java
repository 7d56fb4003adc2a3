package me.velvivo.antiswear;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The jobs that both parts share, run against the classes of the part whose build compiles this folder. */
class AntiSwearTest {
	@TempDir
	File folder;

	/** Starts the stand-in server in the temporary folder with this part's classes, and returns all it printed. */
	private List<String> run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
		server.run(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		return out.toString(StandardCharsets.UTF_8).lines().collect(Collectors.toList());
	}

	/** What the server printed between the plug-in's enabled and disabled lines. */
	private List<String> transcript(String... lines) throws Exception {
		List<String> printed = run(lines);
		return printed.subList(1, printed.size() - 1);
	}

	@Test
	void enablingWritesTheConfigAndEndOfInputDisables() throws Exception {
		assertEquals(List.of("[INFO] AntiSwearversion2.0 is now Enabled ", "<alice> hello", "[INFO] AntiSwearis now disabled"), run("alice hello"));
		assertTrue(new File(folder, "plugins/AntiSwear/config.yml").exists());
	}

	@Test
	void swearingIsCancelledAndWarnedOnceInItsLanguage() throws Exception {
		assertEquals(List.of("to alice: " + ChatColor.RED + "[AntiSwear] Bitte nicht fluchen!"), transcript("alice du ARSCHLOCH"));
	}

	@Test
	void swearingIsKickedWhenTheConfigAllowsIt() throws Exception {
		File config = new File(folder, "plugins/AntiSwear/config.yml");
		config.getParentFile().mkdirs();
		Files.writeString(config.toPath(), Files.readString(new File("target/classes/config.yml").toPath()).replace("AlowKick: false", "AlowKick: true"));
		assertEquals(List.of("kicked alice: Please do not swear!"), transcript("alice you IDIOT"));
	}
}
