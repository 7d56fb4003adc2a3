package me.velvivo.antiswear;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Chat filter: a message containing any configured word is cancelled, and the sender is then
 * either kicked or warned, depending on the AlowKick setting.
 */
public class ServerChatPlayerListner implements Listener
{
	public static main plugin2;
	private main plugin;
	public static boolean kick;
	
	public ServerChatPlayerListner(main instance) 
	{
		plugin = instance;
	}

	/**
	 * Runs at HIGH priority, so handlers at HIGHEST or MONITOR run after this one and see the
	 * event already cancelled.
	 */
	@EventHandler (priority = EventPriority.HIGH)
	public void onPlayerChat(AsyncPlayerChatEvent chat) 
	{
		final Player player = chat.getPlayer();
		String mesage = chat.getMessage(); //The message the player has sent to the chat as a String
		// Both the message and each listed word are lowered, so matching ignores case. Matching is
		// by substring, so a listed word also fires inside a longer word, e.g. "ass" inside
		// "class".
		String message_lower = mesage.toLowerCase(); //Makes the message low case so it is easier to detect bad words
		ChatColor RED = ChatColor.RED; // Is used a lot :)
		// Config values are read again on every chat event, so changed words or messages apply as
		// soon as the plugin's config is reloaded.
		String EnglishMessage = plugin.getConfig().getString("EnglishMessage"); //Here the messages to disply to certain languages are defined so the arnt type 100s of times :)
		String GermanMessage = plugin.getConfig().getString("GermanMessage");
		// The Croatian notice is stored under the key CrouationMessage, while its word list uses
		// Croatian.
		String CroatianMessage = plugin.getConfig().getString("CrouationMessage");
		String DutchMessage = plugin.getConfig().getString("DutchMessage");
		String FrenchMessage = plugin.getConfig().getString("FrenchMessage");
		String SpanishMessage = plugin.getConfig().getString("SpanishMessage");
		String SwedishMessage = plugin.getConfig().getString("SwedishMessage");
		List<String> English = plugin.getConfig().getStringList("English"); // All these Lists get the values from the config
		List<String> German = plugin.getConfig().getStringList("German");
		List<String> Croatian = plugin.getConfig().getStringList("Croatian");
		List<String> Dutch = plugin.getConfig().getStringList("Dutch");
		List<String> French = plugin.getConfig().getStringList("French");
		List<String> Spanish = plugin.getConfig().getStringList("Spanish");
		List<String> Swedish = plugin.getConfig().getStringList("Swedish");
		// Lists are checked in a fixed order: English, German, Croatian, Dutch, French, Spanish,
		// Swedish. A word found in several lists gets the message of the first one. Every branch
		// returns, so one chat line causes at most one kick or warning.
		for(String en: English) // Checks to see if a word thats defined as a English word exist in the message
		{
			// Only the values "true" and "false" (any case) do anything; any other AlowKick value
			// lets matching messages through. Players whose display name is in activePlayers are
			// skipped.
			if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") && message_lower.contains(en.toLowerCase()) && (!plugin.activePlayers.contains(player.getDisplayName()))) // Checks for if the teh message contains the word and Checks that the player hasn't dissabled the plugin
			{
				player.kickPlayer(EnglishMessage);
				// Cancelling stops the message from being broadcast to others even though the
				// sender is being kicked.
				chat.setCancelled(true);
				return;
			}
			if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") && message_lower.contains(en.toLowerCase())&& (!plugin.activePlayers.contains(player.getDisplayName())))
			{
				// Warn mode: only the sender sees the notice, and the original message is dropped.
				player.sendMessage(RED + "[AntiSwear] " + EnglishMessage);
				chat.setCancelled(true);
				return;
			}
		}
		for(String ge: German) //same as above but with German
		{
			if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") && message_lower.contains(ge.toLowerCase()) && (!plugin.activePlayers.contains(player.getDisplayName())))
			{
				player.kickPlayer(GermanMessage);
				chat.setCancelled(true);
				return;
			}
			if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") && message_lower.contains(ge.toLowerCase())&& (!plugin.activePlayers.contains(player.getDisplayName())))
			{
				player.sendMessage(RED + "[AntiSwear] " + GermanMessage);
				chat.setCancelled(true);
				return;
			}
		}
			for(String cr: Croatian)
			{
				if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") && message_lower.contains(cr.toLowerCase()) && (!plugin.activePlayers.contains(player.getDisplayName())))
				{
					player.kickPlayer(CroatianMessage);
					chat.setCancelled(true);
					return;
				}
				if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") && message_lower.contains(cr.toLowerCase())&& (!plugin.activePlayers.contains(player.getDisplayName())))
				{
					player.sendMessage(RED + "[AntiSwear] " + CroatianMessage);
					chat.setCancelled(true);
					return;
				}
			}
		
				for(String d: Dutch)
				{
					if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") && message_lower.contains(d.toLowerCase()) && (!plugin.activePlayers.contains(player.getDisplayName())))
					{
						player.kickPlayer(DutchMessage);
						chat.setCancelled(true);
						return;
					}
					if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") && message_lower.contains(d.toLowerCase())&& (!plugin.activePlayers.contains(player.getDisplayName())))
					{
						player.sendMessage(RED + "[AntiSwear] " + DutchMessage);
						chat.setCancelled(true);
						return;
					}
				}
					for(String f: French)
					{
						if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") && message_lower.contains(f.toLowerCase()) && (!plugin.activePlayers.contains(player.getDisplayName()))) // Checks for if the teh message contains the word and Checks that the player hasn't dissabled the plugin
						{
							player.kickPlayer(FrenchMessage);
							chat.setCancelled(true);
							return;
						}
						if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") && message_lower.contains(f.toLowerCase())&& (!plugin.activePlayers.contains(player.getDisplayName())))
						{
							player.sendMessage(RED + "[AntiSwear] " + FrenchMessage);
							chat.setCancelled(true);
							return;
						}
					}
						for(String s: Spanish)
						{
							if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") && message_lower.contains(s.toLowerCase()) && (!plugin.activePlayers.contains(player.getDisplayName()))) // Checks for if the teh message contains the word and Checks that the player hasn't dissabled the plugin
							{
								player.kickPlayer(SpanishMessage);
								chat.setCancelled(true);
								return;
							}
							if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") && message_lower.contains(s.toLowerCase())&& (!plugin.activePlayers.contains(player.getDisplayName())))
							{
								player.sendMessage(RED + "[AntiSwear] " + SpanishMessage);
								chat.setCancelled(true);
								return;
							}
						}
							for(String sw: Swedish)
							{
								if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") && message_lower.contains(sw.toLowerCase()) && (!plugin.activePlayers.contains(player.getDisplayName()))) // Checks for if the teh message contains the word and Checks that the player hasn't dissabled the plugin
								{
									player.kickPlayer(SwedishMessage);
									chat.setCancelled(true);
									return;
								}
								if (plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") && message_lower.contains(sw.toLowerCase())&& (!plugin.activePlayers.contains(player.getDisplayName())))
								{
									player.sendMessage(RED + "[AntiSwear] " + SwedishMessage);
									chat.setCancelled(true);
									return;
								}
						}
	  }
}
