// Stand-in for Bukkit's Server and the Minecraft server that loads plug-ins: it loads one plug-in jar (or classes
// folder) by its plugin.yml, enables it, and takes console lines until the end of input:
//   <player> <text>   that player chats the text, or runs it as a command when it starts with /
//   op <player>       makes the player an op
//   /<command> [args] the console runs the command
// Its folder, where plugins/ goes, is the working directory when started from the command line.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final File folder;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console;
	private JavaPlugin plugin;
	private Map<String, Map<String, Object>> commands;

	public Server(File folder, PrintStream out) {
		this.folder = folder;
		this.out = out;
		console = new CommandSender() {
			public void sendMessage(String message) {
				out.println("to CONSOLE: " + message);
			}

			public boolean hasPermission(String permission) {
				return true;
			}
		};
		Logger root = Logger.getLogger("");
		for (Handler handler : root.getHandlers()) {
			root.removeHandler(handler);
		}
		root.addHandler(new Handler() {
			public void publish(LogRecord record) {
				out.println("[" + record.getLevel() + "] " + record.getMessage() + (record.getThrown() == null ? "" : ": " + record.getThrown()));
			}

			public void flush() {
			}

			public void close() {
			}
		});
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("."), System.out);
		server.load(new File(args[0]));
		server.run(System.in);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Loads the plug-in in a jar or classes folder by its plugin.yml, and enables it. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(File jar) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, getClass().getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		String name = String.valueOf(yml.get("name"));
		commands = (Map<String, Map<String, Object>>) yml.get("commands");
		plugin = (JavaPlugin) loader.loadClass(String.valueOf(yml.get("main"))).getDeclaredConstructor().newInstance();
		plugin.init(this, new PluginDescriptionFile(name, String.valueOf(yml.get("version"))), new File(folder, "plugins/" + name));
		plugin.onEnable();
		return plugin;
	}

	/** Takes console lines until the end of input, then disables the plug-in. */
	public void run(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		for (String line; (line = reader.readLine()) != null;) {
			if (line.startsWith("/")) {
				command(console, line);
			} else if (line.startsWith("op ")) {
				player(line.substring(3)).setOp(true);
			} else if (line.contains(" ")) {
				Player player = player(line.substring(0, line.indexOf(' ')));
				String text = line.substring(line.indexOf(' ') + 1);
				if (text.startsWith("/")) {
					command(player, text);
				} else {
					// Fired on the reading thread, not asynchronously as in Bukkit.
					AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, text);
					pluginManager.callEvent(chat);
					if (!chat.isCancelled()) {
						out.println("<" + player.getDisplayName() + "> " + text);
					}
				}
			}
		}
		plugin.onDisable();
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, out));
	}

	private void command(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ");
		String name = words[0].toLowerCase();
		// Aliases from plugin.yml are not matched here, unlike Bukkit.
		if (commands == null || !commands.containsKey(name)) {
			sender.sendMessage("Unknown command");
			return;
		}
		try {
			if (!plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length))) {
				// Unlike Bukkit, the usage is sent as one line with <command> left unreplaced, and
				// a missing usage prints null.
				sender.sendMessage(String.valueOf(commands.get(name).get("usage")));
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			Logger.getLogger("Minecraft").log(Level.SEVERE, "Unhandled exception executing command '" + line + "'", e);
		}
	}
}
