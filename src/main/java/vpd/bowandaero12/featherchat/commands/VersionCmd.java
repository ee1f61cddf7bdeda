package vpd.bowandaero12.featherchat.commands;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import vpd.bowandaero12.featherchat.Featherchat;

/**
 * Answers any sender with the plugin's name and version as plugin.yml gives them.
 */
public class VersionCmd implements CommandExecutor {
    private Featherchat plugin;

    public VersionCmd(Featherchat plugin) {
        this.plugin = plugin; // We get the value here
    }

    /**
     * Any sender and any arguments get the same reply; returning true keeps Bukkit from sending
     * the command's usage text.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        sender.sendMessage(ChatColor.BLUE + plugin.getDescription().getName() + " v" + plugin.getDescription().getVersion());
        return true;
    }
}
