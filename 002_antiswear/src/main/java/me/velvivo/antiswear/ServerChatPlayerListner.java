/*
 * Filters chat at HIGH priority by checking each message against configured word lists, in the
 * fixed order English, German, Croatian, Dutch, French, Spanish and Swedish. The warning texts,
 * the word lists and the AlowKick setting are all read from the plugin config for every message,
 * so nothing is cached here. Per language, a kick loop acts when AlowKick is "true" and a warn
 * loop acts when it is "false", ignoring case. The first match cancels the message and leaves the
 * labeled block doesnot, so at most one kick or warning happens per message. Players whose display
 * name is in the plugin's activePlayers list are skipped.
 */
package me.velvivo.antiswear;

import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ServerChatPlayerListner implements Listener {
		public static main plugin2;
	    /**
	     * Owning plugin, given to the constructor; every lookup of config values and of the
	     * activePlayers exemption list goes through it.
	     */
	    private main plugin;

	    public ServerChatPlayerListner(main instance) {
	        plugin = instance;
	    }	
	
	    /**
	     * With HIGH priority, Bukkit runs this after LOWEST, LOW and NORMAL listeners and before
	     * HIGHEST and MONITOR ones.
	     */
	    @EventHandler(priority = EventPriority.HIGH)
	    public void onPlayerChat(AsyncPlayerChatEvent chat) {
	    	
	        Player player = chat.getPlayer();
	        String mesage = chat.getMessage();
	        // Lowercased once so that each list entry, also lowercased before comparison, matches
	        // in any case; for example, "BadWord" in chat matches the entry "badword".
	        String message_lower = mesage.toLowerCase();
	        // Colour prefix for the in-chat warning lines; kick reasons are sent without it.
	        ChatColor RED = ChatColor.RED;
	        
	               
	  // setting up the objects that cointain the warning/kick messages for the differnt langages 
	        String englishmessage = plugin.getConfig().getString("EnglishMessage");
	        // Each text is either the kick reason or the warning after "[AntiSwear] ". Config keys
	        // must match these strings exactly, including "CrouationMessage" for the Croatian
	        // text.
	        String germanmessage = plugin.getConfig().getString("GermanMessage");
	        String croatianmessage = plugin.getConfig().getString("CrouationMessage");
	        String dutchmessage = plugin.getConfig().getString("DutchMessage");
	        String frenchmessage = plugin.getConfig().getString("FrenchMessage");
	        String spanishmessage = plugin.getConfig().getString("SpanishMessage");
	        String swedishmessage = plugin.getConfig().getString("SwedishMessage");
	        
	    
	 // Defining the objects that will contain the wordlists for each langage
	        List<String> English = plugin.getConfig().getStringList("English");
	        // Bukkit's getStringList gives an empty list for a missing key, so a language with no
	        // list simply runs no loop iterations.
	        List<String> German = plugin.getConfig().getStringList("German");
	        List<String> Croatian = plugin.getConfig().getStringList("Croatian");
	        List<String> Dutch = plugin.getConfig().getStringList("Dutch");
	        List<String> French = plugin.getConfig().getStringList("French");
	        List<String> Spanish = plugin.getConfig().getStringList("Spanish");
	        List<String> Swedish = plugin.getConfig().getStringList("Swedish");
	        


	
	        // Label for the whole check; every "break doesnot" jumps past all remaining loops, so
	        // a later language is checked only when no earlier one matched.
	        doesnot: {
	       
	    // if playerChat Contains a English Swear Kick word
	            for(String englishKickWord: English){
	            	// Checked again for each entry. A value other than "true" or "false" makes
	            	// both the kick and the warn loops do nothing.
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") ){
	        			// Plain substring test, not whole-word matching: an entry "bad" also
	        			// matches "badge" or "notbad".
	        			if(message_lower.contains(englishKickWord.toLowerCase())){
	        				// Exemption test uses the display name, the name as shown in chat.
	        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
	        					// Disconnects the player with the language's message as the kick
	        					// reason, then cancels so the message is never broadcast.
	        					player.kickPlayer(englishmessage);
	        					chat.setCancelled(true);break doesnot;
	        				}
	        			}
	            	}
	            }
	     
	   // if player chat contains a English swear Warning word    		
	            for(String englishWarnWord: English){
	            	// Warn mode: the player stays online and only the sender sees the warning.
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") ){
	        			if(message_lower.contains(englishWarnWord.toLowerCase())){
	        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
	        					// Sent only to the sender; the cancelled message reaches no one
	        					// else.
	        					player.sendMessage(RED + "[AntiSwear] " + englishmessage);
	        					chat.setCancelled(true); break doesnot;
	        				}
	        			}
	            	}
	            }    	
	            
	     // if player chat contains a German Swear Kick word
	            for(String germanKickWord: German){
	            	// Reached only when no English entry matched or the sender was exempt.
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") ){ 
		        			if(message_lower.contains(germanKickWord.toLowerCase())){
		        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
		        					player.kickPlayer(germanmessage);
		        					chat.setCancelled(true);break doesnot;
		        				}
		        			}
	            	}
	            }
	            
	     // if player chat contains a German swear Warning word
	            for(String germanWarnWord: German){
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") ){ 
	        			if(message_lower.contains(germanWarnWord.toLowerCase())){
	        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
	        					player.sendMessage(RED + "[AntiSwear] " + germanmessage);
	        					chat.setCancelled(true); break doesnot;
	        				}
	        			}
	            	}
	            }
	            
	     // if player chat contains a Croation Swear Kick word   
	            for(String croatianKickWord: Croatian){
	            	// Same pattern as the earlier languages; it applies only if English, German
	            	// and earlier checks found nothing.
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") ){
	        			if(message_lower.contains(croatianKickWord.toLowerCase())){
	        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
	        					player.kickPlayer(croatianmessage);
	        					chat.setCancelled(true); break doesnot;
	        				}
	        			}
	            	}
	            }	            
 
	     // if player chat contains a Croation swear Warning word	            
	            for(String croatianWarnWord: Croatian){
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") ){
	        			if(message_lower.contains(croatianWarnWord.toLowerCase())){
	        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
	        					player.sendMessage(RED + "[AntiSwear] " + croatianmessage);
	        					chat.setCancelled(true);break doesnot;
	        				}
	        			}
	            	}
	            }
	            
	     // if player chat contains a Dutch swear kick word            	            	            
	            for(String dutchKickWord: Dutch){
	            	// Dutch kick check, used only when AlowKick is "true".
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") ){
	        			if(message_lower.contains(dutchKickWord.toLowerCase())){
	        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
	        					player.kickPlayer(dutchmessage);
	        					chat.setCancelled(true);break doesnot;
	        				}
	        			}
	            	}
	            }	   
	            
	    // if player chat contains a dutch swear warning word          		        
	            for(String dutchWarnWord: Dutch){
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") ){
	        			if(message_lower.contains(dutchWarnWord.toLowerCase())){
	        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
	        							player.sendMessage(RED + "[AntiSwear] " + dutchmessage);
	        							chat.setCancelled(true); break doesnot;
	        				}
	        			}
	            	}
	            }
	            
	    // if player chat contains a french swear kick word       
	            for (String frenchKickWord: French){
	            	// French kick check. Kick and warn loops for one language never both act,
	            	// because AlowKick cannot be both "true" and "false".
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") ){
	        			if(message_lower.contains(frenchKickWord.toLowerCase())){
	        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
	        					player.kickPlayer(frenchmessage);
	        					chat.setCancelled(true); break doesnot;
	        				}
	        			}
	            	}
	            }	   
	  
	    // if player chat contains a french swear warning word          	            		            
	            for(String frenchWarnWord: French){
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") ){ 
	        			if(message_lower.contains(frenchWarnWord.toLowerCase())){
	        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
	        						player.sendMessage(RED + "[AntiSwear] " + frenchmessage);
	        						chat.setCancelled(true);break doesnot;
	        				}
	        			}
	            	}
	            }
	            
	   // if player chat contains a spanish swear kick word           
	            for (String spanishKickWord: Spanish){
	            	// Spanish kick check, after every earlier language has been passed.
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") ){
	        			if(message_lower.contains(spanishKickWord.toLowerCase())){
	        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
	        					player.kickPlayer(spanishmessage);
	        					chat.setCancelled(true);break doesnot;
	        				}
	        			}
	            	}
	            }	   
	            
		// if player chat contains a spanish swear warning word
	            for(String spanishWarnWord: Spanish){
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") ){ 
	        			if(message_lower.contains(spanishWarnWord.toLowerCase())){
	        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
	        					player.sendMessage(RED + "[AntiSwear] " + spanishmessage);
	        					chat.setCancelled(true);break doesnot;
	        				}
	        			}
	            	}
	            }
	            
		// if player chat contains a swedish swear kick word
	            for (String swedishKickWord: Swedish){
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("true") ){
	        			if(message_lower.contains(swedishKickWord.toLowerCase())){
	        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
	        					player.kickPlayer(swedishmessage);
	        					chat.setCancelled(true); break doesnot;
	        				}
	        			}
	            	}
	            }	   
	            
	    // if player chat contains a swedish swear warning word
	            for(String swedishWarnWord: Swedish){
	            	// Last check. If it also finds nothing, the block ends and the message goes
	            	// through unchanged.
	            	if(plugin.getConfig().getString("AlowKick").equalsIgnoreCase("false") ){ 
	        			if(message_lower.contains(swedishWarnWord.toLowerCase())){
	        				if(!(plugin.activePlayers.contains(player.getDisplayName()))){
	        					player.sendMessage(RED + "[AntiSwear] " + swedishmessage);
	        					chat.setCancelled(true);break doesnot;
	        				}
	        			}
	            	}
	            }
	            
	 }// ends doesnot block
	   
	    }
}
