// Stand-in for the Bukkit API, not the real one: only the members that the plugin calls.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

/** A player of the stand-in server; what it receives is printed "[NAME] TEXT". */
public class Player implements CommandSender {
    private final String name;
    private final Collection<String> permissions;
    private String displayName;

    public Player(String name, Collection<String> permissions) {
        this.name = name;
        this.permissions = permissions;
        this.displayName = name;
    }

    public String getName() {
        return name;
    }

    /** As an offline-mode server makes it, so the same name keeps its UUID across restarts. */
    public UUID getUniqueId() {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Null sets it back to the name. */
    public void setDisplayName(String displayName) {
        this.displayName = displayName == null ? name : displayName;
    }

    public boolean isOnline() {
        return Bukkit.getPlayer(name) == this;
    }

    @Override
    public boolean hasPermission(String permission) {
        // Only names given on join; Bukkit also grants plugin.yml defaults and operator rights.
        return permissions.contains(permission);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
