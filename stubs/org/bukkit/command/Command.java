// Stand-in for the Bukkit API, not the real one: one class for Bukkit's Command and PluginCommand.
package org.bukkit.command;

/** A command from plugin.yml, run by the executor the plugin sets. */
public class Command {
    private final String usage;
    private CommandExecutor executor;

    public Command(String usage) {
        this.usage = usage;
    }

    public String getUsage() {
        return usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        // Unlike Bukkit, false sends no usage.
        return executor.onCommand(sender, this, label, args);
    }
}
