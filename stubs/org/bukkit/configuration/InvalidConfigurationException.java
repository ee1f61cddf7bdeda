// Stand-in for the Bukkit API, not the real one: only the members that the plugin calls.
package org.bukkit.configuration;

public class InvalidConfigurationException extends Exception {
    public InvalidConfigurationException(String message) {
        super(message);
    }
}
