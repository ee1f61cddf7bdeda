// Stand-in for the Bukkit API, not the real one: only the members that the plugin calls.
package org.bukkit;

/** The colours the plugin uses; the codes and their handling come from bungeecord-chat. */
public enum ChatColor {
    BLUE, RED, RESET;

    @Override
    public String toString() {
        return net.md_5.bungee.api.ChatColor.valueOf(name()).toString();
    }

    public static String translateAlternateColorCodes(char altColorChar, String text) {
        return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(altColorChar, text);
    }

    public static String stripColor(String text) {
        return net.md_5.bungee.api.ChatColor.stripColor(text);
    }
}
