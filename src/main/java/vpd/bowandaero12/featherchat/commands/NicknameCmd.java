package vpd.bowandaero12.featherchat.commands;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import vpd.bowandaero12.featherchat.Featherchat;

/**
 * Handles the nickname command: one argument renames the sender, two rename a named online player.
 */
public class NicknameCmd implements CommandExecutor {
    private Featherchat plugin;

    public NicknameCmd(Featherchat plugin) {
        this.plugin = plugin; // We get the value here
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        if(!(sender instanceof Player)) {
            sender.sendMessage(ChatColor.RED + "Only players may use this command!");
            return true;
        }

        // Permission is checked before the argument count, so an unpermitted sender never sees
        // usage errors.
        if(!sender.hasPermission("featherchat.nickname")) {
            sender.sendMessage(plugin.configs.getMsg("no-permission")); //remember, you can pull values from the config for this
            return true;
        } else { //technically can be removed
            Player p = (Player) sender;
            if(args.length == 2) {
                //change another player's nickname
                if(p.hasPermission("featherchat.nickname.others") || args[0].equalsIgnoreCase(p.getName())) {
                    if(Bukkit.getPlayer(args[0]) != null && Bukkit.getPlayer(args[0]).isOnline()) {
                        Player target = Bukkit.getPlayer(args[0]);
                        // The raw text with & codes is what gets stored, so the join handler can
                        // translate it again later.
                        String tempnick = args[1]; //needed because we will be changing the default one
                        String nickname = tempnick.replace("&", "§"); //allows us to get user input at the same time as message colors
                        // The limit counts only visible characters after color codes are stripped,
                        // for example "&aSteve" counts as 5.
                        if(ChatColor.stripColor(nickname).length() < 17) {
                            // The reset code keeps the nickname's color from spreading into the
                            // text after it.
                            nickname += ChatColor.RESET; //used to prevent inheritance
                            // A nickname-prefix of "none", in any case, means no prefix; a missing
                            // key throws here.
                            if(plugin.configs.getConfig().getString("nickname-prefix").equalsIgnoreCase("none"))
                                target.setDisplayName(nickname);
                            else target.setDisplayName(plugin.configs.getConfig().getString("nickname-prefix") + nickname);
                            target.sendMessage(plugin.configs.getMsg("nickname-changed").replace("{NICKNAME}", target.getDisplayName()));
                            plugin.configs.setPlayerConfig(target, "display-name", tempnick);
                            return true;
                        } else p.sendMessage(plugin.configs.getMsg("nickname-too-long"));
                    } else {
                        p.sendMessage(plugin.configs.getMsg("player-not-found"));
                        return true;
                    }

                } else {
                    p.sendMessage(plugin.configs.getMsg("no-permission-nickname-others"));
                    return true;
                }
            } else if(args.length == 1){
                //change the sender's own nickname, colors allowed, at most 16 visible characters
                String tempnick = args[0]; //for the eventual config logging.
                String nickname = tempnick.replace("&", "§"); //allows us to get user input at the same time as message colors
                if(ChatColor.stripColor(nickname).length() < 17) { //ensure we did not go over the character limit
                nickname += ChatColor.RESET; //gets rid of chat color inheritance
                    if(plugin.configs.getConfig().getString("nickname-prefix").equalsIgnoreCase("none"))
                        p.setDisplayName(nickname);
                    else p.setDisplayName(plugin.configs.getConfig().getString("nickname-prefix") + nickname);
                    p.sendMessage(plugin.configs.getMsg("nickname-changed").replace("{NICKNAME}", p.getDisplayName()));
                    plugin.configs.setPlayerConfig(p, "display-name", tempnick); //log it in config
                    return true;
                } else {
                    p.sendMessage(plugin.configs.getMsg("nickname-too-long"));
                    return true;
                }
            }else if(args.length > 2) {
                sender.sendMessage(plugin.configs.getMsg("too-many-arguments"));
                return true;
            } else {
                sender.sendMessage(plugin.configs.getMsg("too-few-arguments"));
                return true;
            }
        }
        // Reached only when a two-argument nickname is too long.
        return true;
    }
}
