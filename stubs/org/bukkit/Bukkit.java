// Stand-in for the Bukkit API, not the real one: only the members that the plugin calls.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/** Static access to the one running stand-in server. */
public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static CommandSender getConsoleSender() {
        return server.console;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.players.values();
    }

    /** The online player of that name, ignoring case, or null. */
    public static Player getPlayer(String name) {
        // Exact names only; Bukkit also matches prefixes.
        return server.players.get(name.toLowerCase());
    }
}
