package vpd.bowandaero12.featherchat.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import vpd.bowandaero12.featherchat.Featherchat;

/**
 * Sends a single message to all online staff and to the console, without changing chat mode.
 */
public class StaffchatCmd implements CommandExecutor{
    private Featherchat plugin;

    public StaffchatCmd(Featherchat plugin) {
        this.plugin = plugin; // We get the value here
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) { //if they aren't a player, bad
            sender.sendMessage(ChatColor.RED + "You must be in-game to use this command.");
            return true;
        }
        Player player = (Player)sender; //if they are a player, then set their value as such
        if(!sender.hasPermission("featherchat.staffchat")) { //permission failed
            player.sendMessage(plugin.configs.getMsg("no-permission"));
            return true;
        } else {
            //ensure they added a message, give usage if they didn't
            if (args.length >= 1) {
                boolean allowColor = plugin.getConfig().getBoolean("allow-color"); //allow color outside of prefixes
                String staffMessage = ""; //needed for appending args
                // Each word gets a trailing space, so the joined message always ends with one
                // extra space.
                for(int i = 0; i < args.length; i++) { //this goes through the args (which is split into multiple words from the spaces) and rejoins them
                    staffMessage += args[i] + " "; //adds a space back in
                }
                for(Player p : Bukkit.getOnlinePlayers()) { //basically for each player that is online
                    if (p.hasPermission("featherchat.staffchat")) //send message to those with permissions
                        p.sendMessage(plugin.text.formatStaffMsg(staffMessage, player, allowColor));

                }
                // The console gets the same formatted text, so staff messages appear in the server
                // log.
                Bukkit.getConsoleSender().sendMessage(plugin.text.formatStaffMsg(staffMessage, player, allowColor)); //also log it to the console
                return true;
            } else {
                // With no arguments, the "too-few-arguments" message is sent with {USAGE} filled
                // in.
                player.sendMessage(plugin.configs.getMsg("too-few-arguments").replace("{USAGE}", cmd.getUsage())); //gives the usage instead
                return true;
            }
        }
    }
}
