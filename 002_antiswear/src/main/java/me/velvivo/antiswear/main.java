/*
 * Plugin entry point. onEnable registers the chat listener, runs a blocking update check that only
 * logs, and writes the default config when the file is missing. The antiswear command lets players
 * turn filtering off or on for themselves by adding or removing their name in activePlayers, and
 * the listener reads that list on every chat message.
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

public class main extends JavaPlugin {
	
	public static main plugin;
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Created during field initialization, so the listener already holds this instance before
	 * onEnable registers it.
	 */
	public final ServerChatPlayerListner PlayerListener = new ServerChatPlayerListner(this);
	/**
	 * Names of players who turned filtering off; being in the list means exempt. It is kept only
	 * in memory and starts empty after each restart.
	 */
	public ArrayList<String> activePlayers = new ArrayList<String>();

	protected UpdateChecker updateChecker;
	
	
	
    @Override
    public void onDisable() {
        //Output info to the console
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info( pdfFile.getName() + "is now disabled");
    }

    @Override
    public void onEnable() {
        PluginManager pm = this.getServer().getPluginManager();
        pm.registerEvents(this.PlayerListener, this);
        PluginDescriptionFile pdfFile = this.getDescription();
        this.logger.info( pdfFile.getName() + "version" + pdfFile.getVersion()+ " is now Enabled ");
        
        this.updateChecker = new UpdateChecker(this, "http://dev.bukkit.org/server-mods/anti-swear-1-0-1-3-1/files.rss");
        // Network call on the enabling thread; onEnable waits until the feed is read or fails.
        if(this.updateChecker.updateNeeded()){
            logger.info("A new Version is avalibal:" + this.updateChecker.getVersion());
            logger.info("Get it from " + this.updateChecker.getLink());
    }
        
     // writes the default config if the config file is not found
        File configfile = new File("plugins/AmtiSwear/config.yml");
                // saveDefaultConfig copies the bundled config.yml into the plugin's data folder.
                if (!(configfile.exists())) {
                	saveDefaultConfig();
                }    
    }
    
  // shortend logging method
    
    public void log(int level , String out) {
    	// Levels 0, 1 and 2 map to info, warning and severe; any other level logs nothing.
    	if (level == 0 ) {
    		getLogger().info(out);
    	}
    	if (level == 1 ) {
    		getLogger().warning(out);
    	}
    	if (level == 2 ) {
    		getLogger().severe(out);
    	}
    }
    
    
  // playerCommand
    public boolean onCommand(CommandSender sender, Command cmd, String lable, String[] args){
    	
    
    	
    	 // Senders without antiswear.commands skip every subcommand and fall through to the final
    	 // permission check.
    	 if (sender.hasPermission("antiswear.commands")) {
    	if (cmd.getName().equalsIgnoreCase("antiswear")) {
    		// An empty argument list gets the usage line here, before args[0] is read below.
    		if (args.length<1){
    			sender.sendMessage(ChatColor.RED + "Usage:/Antiswear [Help, On, Off, Info]");
    			return true;
    		}
    	}    	

    	
 //info 	
    	if (args[0].equalsIgnoreCase("info")){
    		sender.sendMessage(ChatColor.RED + "Made by Examplemaker (ign example_player) Version 2.0");
    		return true;
    		
    	}
  // help  
    	
    	if (args[0].equalsIgnoreCase("help")){
    		  ChatColor RED = ChatColor.RED;
    		  ChatColor BLUE = ChatColor.BLUE;
    		sender.sendMessage(BLUE + "#####################" + RED + "Page 1/1" + BLUE + "#####################");
    		sender.sendMessage(RED + "/Antiswear info" + BLUE + "-- Displays info about the plugin");
    		sender.sendMessage(RED + "/Antiswear On " + BLUE + "-- Truns on the plugin functionality for the command sender");
    		sender.sendMessage(RED + "/Antiswear Off " + BLUE + "-- Truns off the plugin functionality for the command sender");
    		sender.sendMessage(RED + "/Antiswear Help " + BLUE + "-- Displayes help info for the plugin");
    		return true;
    	}
    	
  // disable command    	
    	
    	 if (args[0].equalsIgnoreCase("off")){
    		 // Console senders get a log line instead of a reply, since only players can be
    		 // exempted.
    		 if (!(sender instanceof Player)) {
    			 logger ("The antiSwear Disable/enabler can only be used ingame");
    			 return true;
    		 }
    		 Player player = (Player) sender;
     		String playerName = player.getName();
    		 // For "off", being in the list already means filtering is disabled, so the name is
    		 // not added twice.
    		 if (activePlayers.contains(playerName)){
    			 player.sendMessage(ChatColor.DARK_RED + "You don't have AntiSwear enabled");
    			 return true;
    		 }
    		 activePlayers.add(playerName); player.sendMessage(ChatColor.BLUE +"AntiSwear Dissabled"); return true;
    	 }
    	 
   // enable command    	 
    	 if (args[0].equalsIgnoreCase("on")){
    		 if (!(sender instanceof Player)) {
    			 logger ("The antiSwear Disable/enabler can only be used ingame");
    			 return true;
    		 }
    		 Player player = (Player) sender;
     		String playerName = player.getName();
    		 // For "on", a name not in the list means filtering is already active.
    		 if (!(activePlayers.contains(playerName))) {
    			 player.sendMessage(ChatColor.DARK_RED + "You alredy have AntiSwear enabled");
    			 return true;
    		 }
    		 activePlayers.remove(playerName); player.sendMessage(ChatColor.BLUE +"AntiSwear Enabled");return true;
    	 }
    	 }
    	 // Reached with no matching subcommand or without antiswear.commands. Senders who also
    	 // lack this second permission get a denial message.
    	 if (!sender.hasPermission("some.pointless.permission")) {
    		 sender.sendMessage(ChatColor.DARK_RED + "You dont have permissions to use this command");
    		 return true;
    	 }
		// Returning false makes Bukkit show the command's usage from plugin.yml.
		return false;
    }
    
    /**
     * Shorthand for logging at level 0, the info level.
     */
    private void logger(String string) {
    	log(0, string);
        }
}
