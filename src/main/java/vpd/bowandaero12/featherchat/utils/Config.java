package vpd.bowandaero12.featherchat.utils;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import vpd.bowandaero12.featherchat.Featherchat;

/**
 * Holds config.yml, messages.yml and the per-player files under userdata/, one per UUID.
 */
public final class Config {
    private Featherchat plugin;

    public Config(Featherchat plugin) {
        this.plugin = plugin; // We get the value here
    }
    //get the file, then get the file configuration to work with the file

    private File cfgFile;
    private FileConfiguration cfg;

    private File msgFile;
    private FileConfiguration msgCfg;

    public void createConfig(){
        cfgFile = new File(plugin.getDataFolder(), "config.yml");
        if (!cfgFile.exists()) {
            cfgFile.getParentFile().mkdirs();
            // Copies the bundled default only when no file exists, so edits by admins are kept.
            plugin.saveResource("config.yml", false);
        }
        cfg= new YamlConfiguration();
        try {
            // A load failure is printed and leaves cfg empty, so later lookups return null.
            cfg.load(cfgFile);
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    public void createMsgConfig() {
        msgFile = new File(plugin.getDataFolder(), "messages.yml"); //takes where we'll be saving the file (data folder (we generate it), and the name of the file
        if (!msgFile.exists()) { //if the file doesn't exist
            msgFile.getParentFile().mkdirs(); //make the folder if it doesn't exist
            plugin.saveResource("messages.yml", false); //save it
        }
        msgCfg= new YamlConfiguration();
        try {
            msgCfg.load(msgFile); //and we load it
        } catch (IOException | InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    public void createPlayerFile(Player player) {
        // Files are named by UUID so a nickname survives a change of the player's name.
        File configFile = new File(plugin.getDataFolder() + File.separator + "userdata/", player.getUniqueId().toString()+".yml");

        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            try {
                configFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public FileConfiguration getPlayerConfig(Player player) {
        File configFile = new File(plugin.getDataFolder() + File.separator + "userdata/", player.getUniqueId().toString()+".yml");
        // Reads the file from disk on every call; nothing is cached.
        return YamlConfiguration.loadConfiguration(configFile);
    }

    public void setPlayerConfig(Player player, String path, Object value) {
        File configFile = new File(plugin.getDataFolder() + File.separator + "userdata/", player.getUniqueId().toString()+".yml");
        // Load, set and save happen on each call; passing null removes the key.
        FileConfiguration config = YamlConfiguration.loadConfiguration(configFile);
        config.set(path, value);
        try {
            config.save(configFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public FileConfiguration getMsgConfig() { //used so members can have access
        return this.msgCfg;
    }

    public String getMsg(String path) {
        // Throws if the message key is missing, because a null string cannot be translated.
        return ChatColor.translateAlternateColorCodes('&', this.msgCfg.getString(path));
    }

    public FileConfiguration getConfig(){
        return cfg;
    }

    public void saveDefaultConfig(){
        // Overwrites config.yml on disk but does not reload cfg.
        plugin.saveResource("config.yml", true);
    }

    public void saveConfig(){
        try{
            cfg.save(cfgFile);
            msgCfg.save(msgFile);
        }catch(IOException e){
            e.printStackTrace();
        }
    }
}
