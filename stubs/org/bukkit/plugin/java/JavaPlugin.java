// Stand-in for the Bukkit API, not the real one: only the members that the plugin calls.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    private PluginDescriptionFile description;
    private File dataFolder;
    private boolean enabled;
    private FileConfiguration config;

    /** The stand-in server's loader: reads plugin.yml from the classpath and creates its main class. */
    public static JavaPlugin load(File serverFolder) throws IOException, ReflectiveOperationException {
        PluginDescriptionFile description;
        try (InputStream stream = JavaPlugin.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new PluginDescriptionFile(stream);
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
        plugin.description = description;
        plugin.dataFolder = new File(serverFolder, "plugins/" + description.getName());
        return plugin;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** A command that plugin.yml names, else null. */
    public Command getCommand(String name) {
        Map<String, Object> command = description.getCommands().get(name);
        return command == null ? null : commands.computeIfAbsent(name, key -> new Command(String.valueOf(command.get("usage"))));
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
        else onDisable();
    }

    /** config.yml of the data folder, read on first use. */
    public FileConfiguration getConfig() {
        // Bukkit also takes missing keys from the bundled config.yml; no defaults are set here.
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        return config;
    }

    /** Copies a file bundled with the plugin into the data folder; an existing one stays unless replace. */
    public void saveResource(String name, boolean replace) {
        File file = new File(dataFolder, name);
        if (file.exists() && !replace) return;
        file.getParentFile().mkdirs();
        // An unbundled name fails in Files.copy here; Bukkit throws IllegalArgumentException.
        try (InputStream stream = getClass().getClassLoader().getResourceAsStream(name)) {
            Files.copy(stream, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
