package vpd.bowandaero12.featherchat.utils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

import vpd.bowandaero12.featherchat.Featherchat;

/**
 * Keeps the in-memory staff-chat set, which is lost on restart.
 */
public class TextHandle{
    private Featherchat plugin;

    public TextHandle(Featherchat plugin) {
        this.plugin = plugin; // We get the value here
    }

    /**
     * Keyed by Player; entries are removed only by the toggle command, not on quit.
     */
    Map<Player, Boolean> staffchat = new HashMap<Player, Boolean>();

    //get hashmap
    public Map<Player, Boolean> getStaffchat() {
        return staffchat;
    }

    //test if in chat
    public Boolean playerInChat(Player player){
        if(staffchat.get(player) != null) {
            return true;
        } else return false;
    }

    //format message
    public String formatStaffMsg(String msg, Player sender, Boolean allowColor) { //format the message
        String serverPrefix = plugin.getConfig().getString("server-prefix"); //get server prefix
        String staffMsg = plugin.getConfig().getString("staffchat-format"); //get staffchat format
        // A missing server-prefix or staffchat-format throws here.
        staffMsg = staffMsg.replace("{SERVERPREFIX}", serverPrefix); //swap server prefix in
        staffMsg = staffMsg.replace("{DISPLAYNAME}", sender.getDisplayName());
        if(!allowColor)  {
            // Without allowColor the template is translated first, so & codes in the player's text
            // stay literal.
            staffMsg = ChatColor.translateAlternateColorCodes('&', staffMsg); //format staff msg before adding the message so its color codes stay untranslated
            staffMsg = staffMsg.replace("{MSG}", msg);
        } else {
            staffMsg = staffMsg.replace("{MSG}", msg);
            // With allowColor, translating after insertion also colors the player's own text.
            staffMsg = ChatColor.translateAlternateColorCodes('&', staffMsg); //we want to format staff msg after adding the message if they allow color
        }
        return staffMsg;
    }
}
