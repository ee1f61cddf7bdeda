/*
 * Clears nicknames. With no arguments it resets the sending player's display name. With one
 * argument it does the same for a named online player, if the sender also has
 * featherchat.nickname.others. Each reset also deletes the display-name entry from that player's
 * userdata file, which stops the nickname being restored on the next join. Senders without
 * featherchat.nickname get no reply.
 */
package vpd.bowandaero12.featherchat.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import vpd.bowandaero12.featherchat.Featherchat;

public class NickoffCmd implements CommandExecutor {
    private Featherchat plugin;

    public NickoffCmd(Featherchat plugin) {
        this.plugin = plugin; // We get the value here
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender.hasPermission("featherchat.nickname")) {
            switch(args.length) {
                case(0):
                    if(!(sender instanceof Player)) {
                        sender.sendMessage(ChatColor.RED + "Only players may use this command!");
                        return true;
                    }
                    ((Player) sender).setDisplayName(null);
                    // Setting null removes the key from the YAML file rather than storing an empty
                    // name.
                    plugin.configs.setPlayerConfig((Player) sender, "display-name", null);
                    return true;
                case(1):
                    if(sender.hasPermission("featherchat.nickname.others")) {
                        try {
                            // No matching online player gives null, so the next line throws and
                            // the catch reports player-not-found.
                            Player target = Bukkit.getPlayer(args[0]);
                            target.setDisplayName(null);
                            plugin.configs.setPlayerConfig(target, "display-name", null);
                            return true;
                        } catch(NullPointerException e) {
                            sender.sendMessage(plugin.configs.getMsg("player-not-found"));
                            return true;
                        }
                    } else {
                        sender.sendMessage(plugin.configs.getMsg("no-permission"));
                        return true;
                    }
            }
        } else return true;
        // Only two or more arguments get here, since no switch case matches them.
        sender.sendMessage(plugin.configs.getMsg("too-many-arguments"));
        return true;
    }
}
