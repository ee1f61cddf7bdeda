/*
 * Main plugin class: it builds the shared helpers as public fields that hold a reference back to
 * it, so commands and the listener reach config, messages, staff chat state and nickname restore
 * through it. onEnable loads config.yml and messages.yml first, then registers the listener and
 * command executors that read them. Last, it checks the config's version entry against "1.1.1" and
 * disables the plugin on a mismatch.
 */
package vpd.bowandaero12.featherchat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

import vpd.bowandaero12.featherchat.commands.NicknameCmd;
import vpd.bowandaero12.featherchat.commands.NickoffCmd;
import vpd.bowandaero12.featherchat.commands.SCToggleCmd;
import vpd.bowandaero12.featherchat.commands.StaffchatCmd;
import vpd.bowandaero12.featherchat.commands.VersionCmd;
import vpd.bowandaero12.featherchat.utils.Config;
import vpd.bowandaero12.featherchat.utils.FeatherListener;
import vpd.bowandaero12.featherchat.utils.TextHandle;
import vpd.bowandaero12.featherchat.utils.Updaters;

public class Featherchat extends JavaPlugin {
    /**
     * Kept as a field because this same instance is the executor for "featherstaffchat".
     */
    public final VersionCmd version = new VersionCmd(this);
    /**
     * Its config and message objects stay null until createConfig and createMsgConfig run in
     * onEnable, so nothing may read them earlier.
     */
    public final Config configs = new Config(this);
    public final TextHandle text = new TextHandle(this);
    public final Updaters updater = new Updaters(this);

    @Override
    public void onEnable() {
        configs.createConfig(); //to create the config file if it doesn't exist
        configs.createMsgConfig(); //so we can get the messages
        getServer().getPluginManager().registerEvents(new FeatherListener(this), this);
        // Each name needs a matching command in plugin.yml, since getCommand returns null for
        // undeclared ones.
        getCommand("staffchat").setExecutor(new StaffchatCmd(this));
        getCommand("staffchattoggle").setExecutor(new SCToggleCmd(this));
        getCommand("featherstaffchat").setExecutor(version);
        getCommand("nickname").setExecutor(new NicknameCmd(this));
        getCommand("nickoff").setExecutor(new NickoffCmd(this));

        confirmVer("1.1.1");
    }

    @Override
    public void onDisable() {
    }

    private void confirmVer(String version) {
            /*
            The catch covers a config without a version entry,
            so that a missing value doesn't crash the plugin
             */
        try {
            if(!configs.getConfig().getString("version").equals(version)) {
                // Passing true to saveResource overwrites config.yml on disk with the bundled
                // copy.
                configs.saveDefaultConfig();
                if(version != (configs.getConfig().getString("version"))){
                    Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Version mismatch! Disabling plugin..");
                    setEnabled(false);
                }
            }
        } catch (NullPointerException e) {
            configs.saveDefaultConfig();
            if(!version.equals(configs.getConfig().getString("version"))){
                Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "Version mismatch! Disabling plugin..");
                setEnabled(false);
            }
        }
    }
}
