// Stand-in for the Bukkit API, not the real one: only the members that the plugin calls.
package org.bukkit.event.player;

import java.util.Set;

import org.bukkit.entity.Player;

/** A chat line; the server sends String.format(format, display name, message) to the recipients. */
public class AsyncPlayerChatEvent {
    private final Player player;
    private final Set<Player> recipients;
    private String message;
    private String format = "<%1$s> %2$s";

    public AsyncPlayerChatEvent(Player player, String message, Set<Player> recipients) {
        this.player = player;
        this.message = message;
        this.recipients = recipients;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        // Unchecked; Bukkit's setFormat throws on a bad format.
        this.format = format;
    }

    public Set<Player> getRecipients() {
        return recipients;
    }
}
