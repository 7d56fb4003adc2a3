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
	/**
	 * JUnit gives each test a new folder, so no config.yml carries over between tests.
	 */
	@TempDir
	File folder;

	/** Starts the stand-in server in the temporary folder with this part's classes, and returns all it printed. */
	private List<String> run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
		server.load(new File("target/classes"));
		// When input ends, run disables the plug-in before returning, so the disabled line is
		// already in the output.
		server.run(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)));
		return out.toString(StandardCharsets.UTF_8).lines().collect(Collectors.toList());
	}

	/** What the server printed between the plug-in's enabled and disabled lines. */
	private List<String> transcript(String... lines) throws Exception {
		List<String> printed = run(lines);
		// Drops exactly one line at each end. For example, run("alice hello") prints three lines,
		// and only "<alice> hello" is kept.
		return printed.subList(1, printed.size() - 1);
	}

	@Test
	void enablingWritesTheConfigAndEndOfInputDisables() throws Exception {
		// The expected strings are the plug-in's exact output, spacing included. The chat line
		// holds no swear, so it is printed.
		assertEquals(List.of("[INFO] AntiSwearversion2.0 is now Enabled ", "<alice> hello", "[INFO] AntiSwearis now disabled"), run("alice hello"));
		assertTrue(new File(folder, "plugins/AntiSwear/config.yml").exists());
	}

	@Test
	void swearingIsCancelledAndWarnedOnceInItsLanguage() throws Exception {
		// The chat is cancelled, so no "<alice> ..." line appears. The word is in upper case and
		// still matches.
		assertEquals(List.of("to alice: " + ChatColor.RED + "[AntiSwear] Bitte nicht fluchen!"), transcript("alice du ARSCHLOCH"));
	}

	@Test
	void swearingIsKickedWhenTheConfigAllowsIt() throws Exception {
		File config = new File(folder, "plugins/AntiSwear/config.yml");
		config.getParentFile().mkdirs();
		// The default config is written with kicking switched on before loading, so the plug-in
		// reads this file rather than saving its default. Alice is kicked with the English reason
		// and gets no warning.
		Files.writeString(config.toPath(), Files.readString(new File("target/classes/config.yml").toPath()).replace("AlowKick: false", "AlowKick: true"));
		assertEquals(List.of("kicked alice: Please do not swear!"), transcript("alice you IDIOT"));
	}

	@Test
	void offAndOnTurnTheFilterOffAndOnForThatPlayer() throws Exception {
		String warning = ChatColor.RED + "[AntiSwear] Please do not swear!";
		assertEquals(List.of("to alice: " + ChatColor.BLUE + "AntiSwear Dissabled", "<alice> you idiot", "to bob: " + warning,
				"to alice: " + ChatColor.BLUE + "AntiSwear Enabled", "to alice: " + warning),
				transcript("op alice", "op bob", "alice /antiswear off", "alice you idiot", "bob you idiot", "alice /antiswear on", "alice you idiot"));
	}

	@Test
	void refusedOnOffAndConsoleCommands() throws Exception {
		// Bob is not an op and is refused. Alice is refused for on while already enabled, and for
		// a second off. The console gets an info log line, not a message.
		assertEquals(List.of("to bob: " + ChatColor.DARK_RED + "You dont have permissions to use this command",
				"to alice: " + ChatColor.DARK_RED + "You alredy have AntiSwear enabled",
				"to alice: " + ChatColor.BLUE + "AntiSwear Dissabled",
				"to alice: " + ChatColor.DARK_RED + "You don't have AntiSwear enabled",
				"[INFO] The antiSwear Disable/enabler can only be used ingame"),
				transcript("bob /antiswear off", "op alice", "alice /antiswear on", "alice /antiswear off", "alice /antiswear off", "/antiswear off"));
	}

	@Test
	void usageInfoAndHelp() throws Exception {
		List<String> lines = transcript("op alice", "alice /antiswear", "alice /antiswear info", "alice /antiswear help", "alice /antiswear foo", "/antiswear help");
		// 13 lines: 1 usage line for the bare command, 1 info line, 5 help lines for alice, 1 line
		// for foo, and 5 help lines for the console.
		assertEquals(13, lines.size());
		assertEquals("to alice: " + ChatColor.RED + "Usage:/Antiswear [Help, On, Off, Info]", lines.get(0));
		assertTrue(lines.get(1).startsWith("to alice: " + ChatColor.RED + "Made by ") && lines.get(1).endsWith("Version 2.0"));
		assertEquals("to alice: " + ChatColor.BLUE + "#####################" + ChatColor.RED + "Page 1/1" + ChatColor.BLUE + "#####################", lines.get(2));
		assertEquals("to alice: " + ChatColor.RED + "/Antiswear Help " + ChatColor.BLUE + "-- Displayes help info for the plugin", lines.get(6));
		assertEquals("to alice: /Antiswear [Help, On, Off, Info]", lines.get(7));
		// The console's help starts at index 8 and repeats alice's header, addressed to CONSOLE.
		assertEquals(lines.get(2).replace("to alice: ", "to CONSOLE: "), lines.get(8));
	}
}
