/*
 * Restores a saved nickname on join by translating the & codes in the userdata display-name and
 * appending a reset so its colors don't leak. With no entry, the display name is left alone.
 */
package vpd.bowandaero12.featherchat.utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.entity.Player;

import vpd.bowandaero12.featherchat.Featherchat;

public class Updaters {
    private Featherchat plugin;

    public Updaters(Featherchat plugin) {
        this.plugin = plugin; // We get the value here
    }

    public void updateNick(Player p) {
        if(plugin.configs.getPlayerConfig(p).getString("display-name") != null)
        p.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.configs.getPlayerConfig(p).getString("display-name") + ChatColor.RESET));
    }

}
