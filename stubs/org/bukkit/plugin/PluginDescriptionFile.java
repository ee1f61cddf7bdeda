// Stand-in for the Bukkit API, not the real one: only the members that the plugin calls.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/** plugin.yml: main, name, version and the commands with their usage. */
public class PluginDescriptionFile {
    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream stream) {
        yaml = new Yaml().load(stream);
    }

    public String getMain() {
        return String.valueOf(yaml.get("main"));
    }

    public String getName() {
        return String.valueOf(yaml.get("name"));
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }

    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        // Null if absent; Bukkit returns an empty map.
        return (Map<String, Map<String, Object>>) yaml.get("commands");
    }
}
