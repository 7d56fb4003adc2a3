/*
 * Bukkit plugin entry point that wires the chat filter into the server and handles the /antiswear
 * command. On enable it registers the chat listener and writes the default config if none exists.
 * The activePlayers list is the state both sides share: the "off" and "on" subcommands add and
 * remove player names, and the listener reads it to decide whom to skip.
 */
package me.velvivo.antiswear;

import java.io.File;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin 
{

	public static main plugin;
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Built during field initialization with this instance, so the listener holds the plugin
	 * before onEnable registers it for events.
	 */
	public final ServerChatPlayerListner PlayerListener = new ServerChatPlayerListner(this);
	/**
	 * A name in this list means filtering is turned off for that player.
	 */
	public ArrayList<String> activePlayers = new ArrayList<String>();
	public void onDisable() 
	{
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + "is now disabled");
	}

	public void onEnable() 
	{
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(PlayerListener, this);
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info( pdfFile.getName() + "version" + pdfFile.getVersion() + " is now Enabled ");
		// The bundled default config is written only when no file exists at this path, so an
		// edited config is kept.
		File files = new File("plugins/AmtiSwear/config.yml");
		if(!files.exists())
		{
			this.saveDefaultConfig();
		}
	}

	public boolean onCommand(CommandSender sender, Command cmd,String lable, String[] args)
	{
		if (sender.hasPermission("antiswear.commands")) 
		{

			// With no arguments the usage line is sent and the method returns, so the checks below
			// only run when args[0] is present.
			if (cmd.getName().equalsIgnoreCase("antiswear") && args.length < 1) 
			{
				sender.sendMessage(ChatColor.RED + "Usage:/Antiswear [Help, On, Off, Info]");
				return true;
			}

			if (args[0].equalsIgnoreCase("info")) 
			{
				sender.sendMessage(ChatColor.RED + "Made by Examplecoder (ign example_player) Version 2.0");
				return true;
			}

			if (args[0].equalsIgnoreCase("help")) 
			{
				ChatColor RED = ChatColor.RED;
				ChatColor BLUE = ChatColor.BLUE;
				sender.sendMessage(BLUE + "#####################" + RED+ "Page 1/1" + BLUE + "#####################");
				sender.sendMessage(RED + "/Antiswear info" + BLUE+ "-- Displays info about the plugin");
				sender.sendMessage(RED + "/Antiswear On " + BLUE+ "-- Truns on the plugin functionality for the command sender");
				sender.sendMessage(RED + "/Antiswear Off " + BLUE+ "-- Truns off the plugin functionality for the command sender");
				sender.sendMessage(RED + "/Antiswear Help " + BLUE+ "-- Displayes help info for the plugin");
				return true;
			}
			
			// Adds the name only if it is absent, so the list holds each name at most once and a
			// repeated "off" just gets a reply.
			if (args[0].equalsIgnoreCase("off")) 
			{
				if(!(sender instanceof Player)) 
				{
					logger("The antiSwear Disable/enabler can only be used ingame");
					return true;
				}
				Player player = (Player) sender;
				String playerName = player.getName();
				if (activePlayers.contains(playerName))
				{
					player.sendMessage(ChatColor.DARK_RED + "You don't have AntiSwear enabled");
					return true;
				}
				activePlayers.add(playerName);
				player.sendMessage(ChatColor.BLUE + "AntiSwear Dissabled");
				return true;
			}
			
			// Removing the name turns filtering back on for the player's next chat message.
			if (args[0].equalsIgnoreCase("on")) 
			{
				if(!(sender instanceof Player)) 
				{
					logger("The antiSwear Disable/enabler can only be used ingame");
					return true;
				}
				Player player = (Player) sender;
				String playerName = player.getName();
				if (!activePlayers.contains(playerName))
				{
					player.sendMessage(ChatColor.DARK_RED + "You alredy have AntiSwear enabled");
					return true;
				}
				activePlayers.remove(playerName);
				player.sendMessage(ChatColor.BLUE + "AntiSwear Enabled");
				return true;
			}
		}
		// Reached when the sender lacks antiswear.commands or no subcommand matched. Returning
		// false lets Bukkit show the command's usage text.
		if (!sender.hasPermission("some.pointless.permission")) 
		{
			sender.sendMessage(ChatColor.DARK_RED + "You dont have permissions to use this command");
			return true;
		}

		else
			return false;
	}
	private void logger(String message)
	{
		logger.info(message);
	}
}
