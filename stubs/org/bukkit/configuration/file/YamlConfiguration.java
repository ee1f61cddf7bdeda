// Stand-in for the Bukkit API, not the real one: only the members that the plugin calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;

public class YamlConfiguration extends FileConfiguration {
    /** A missing or broken file gives an empty configuration. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            // Silent here; Bukkit logs unreadable files.
            config.load(file);
        } catch (IOException | InvalidConfigurationException e) {
        }
        return config;
    }
}
