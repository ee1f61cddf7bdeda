/*
 * Toggles staff chat mode for an in-game player with featherchat.staffchat by adding them to or
 * removing them from the map kept by plugin.text. The chat listener checks that map to send the
 * player's messages to staff only. Without the permission the command returns silently.
 */
package vpd.bowandaero12.featherchat.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import vpd.bowandaero12.featherchat.Featherchat;

public class SCToggleCmd implements CommandExecutor{
    private Featherchat plugin;

    public SCToggleCmd(Featherchat plugin) {
        this.plugin = plugin; // We get the value here
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)){
            sender.sendMessage(ChatColor.RED + "You must be in-game to use this command!");
            return true;
        }
        Player player = (Player)sender;
        if(sender.hasPermission("featherchat.staffchat")) {
            // The presence of the key is the state, and playerInChat treats any non-null value as
            // on.
            if(plugin.text.getStaffchat().containsKey(player)) {
                sender.sendMessage(plugin.configs.getMsg("staff-chat-off"));
                plugin.text.getStaffchat().remove(player);
                return true;
            } else {
                sender.sendMessage(plugin.configs.getMsg("staff-chat-on"));
                plugin.text.getStaffchat().put(player, true);
                return true;
            }
        } else return true;
    }
}
