package vpd.bowandaero12.featherchat.utils;

import java.util.regex.Pattern;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

import vpd.bowandaero12.featherchat.Featherchat;

/**
 * Restores saved nicknames on join and routes or censors chat.
 */
public class FeatherListener implements Listener{
    private Featherchat plugin;

    public FeatherListener(Featherchat plugin) {
        this.plugin = plugin; // We get the value here
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent e) {
        // The player file must exist before the nickname is read from it.
        plugin.configs.createPlayerFile(e.getPlayer());
        plugin.updater.updateNick(e.getPlayer());
    }

    /**
     * LOW priority lets later handlers see the trimmed recipients and censored text; cancelled
     * messages are skipped.
     */
    @EventHandler(priority = EventPriority.LOW, ignoreCancelled = true)
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        Player player = event.getPlayer();
        if(playerInChat(player)){ //if they are in staff chat
            // Recipients are rebuilt so only players with the staff permission receive the
            // message.
            event.getRecipients().clear(); //remove everyone as a recipient
            for(Player p : Bukkit.getOnlinePlayers()) { //then get all players online
                if (!(p.hasPermission("featherchat.staffchat"))) continue; //check if they are staff
                event.getRecipients().add(p); //if they are staff, then add them back
            }
            //then format the message (replace args, colors, etc etc)
            event.setFormat(plugin.text.formatStaffMsg(event.getMessage(), event.getPlayer(), plugin.configs.getConfig().getBoolean("allow-color")).replace("%", "%%"));
        } else {
            if(event.getPlayer().hasPermission("featherchat.exemptlanguage")) return;

            //for each string in the blocked words array
            for(String blockedWord : plugin.getConfig().getStringList("blocked-words")) {
                //only the first blocked word found in the message is handled
                if(event.getMessage().toLowerCase().indexOf(blockedWord.toLowerCase()) == -1) continue;
                // "squid" always gets five stars and its own reply, whatever its length.
                if(blockedWord.equalsIgnoreCase("squid")) {
                    String censored = event.getMessage().replaceAll("(?i)" + Pattern.quote(blockedWord), "*****");
                    event.setMessage(censored);
                    event.getPlayer().sendMessage(ChatColor.BLUE + "We do not speak of squid here.");
                    return;
                }
                String stars = "";
                // One star for each character, for example "darn" becomes "****".
                for(int i = 0; i < blockedWord.length(); i++) {
                    stars += "*";
                }
                //we replace the word in entirety so that there is no splash zone
                String censored = event.getMessage().replaceAll("(?i)" + Pattern.quote(blockedWord), stars);
                event.setMessage(censored);
                event.getPlayer().sendMessage(ChatColor.RED + "Please refrain from using inappropriate language.");
                return;
            }
        }
    }

    public Boolean playerInChat(Player player){
        return plugin.text.playerInChat(player);
    }
}
