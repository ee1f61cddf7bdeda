// Stand-in for a Bukkit server, not the real one: it loads the plugin that plugin.yml names and
// lets a person type as the console and as players.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Reads lines until the input ends: "join NAME [PERMISSION ...]", "/COMMAND [ARG ...]" as the
 * console, "NAME: /COMMAND [ARG ...]" and "NAME: TEXT" as a player.
 */
public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            System.out.println("[CONSOLE] " + message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }
    };
    private final PluginManager pluginManager = new PluginManager();
    private JavaPlugin plugin;

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** The one argument is the server folder, "server" by default. */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(System.out, true, StandardCharsets.UTF_8));
        Server server = Bukkit.server = new Server();
        server.plugin = JavaPlugin.load(new File(args.length > 0 ? args[0] : "server"));
        server.plugin.setEnabled(true);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = input.readLine()) != null; ) server.handle(line.trim());
        server.plugin.setEnabled(false);
    }

    private void handle(String line) throws ReflectiveOperationException {
        String[] words = line.split(" +");
        int colon = line.indexOf(": ");
        Player player = colon < 0 ? null : Bukkit.getPlayer(line.substring(0, colon));
        if (words[0].equals("join") && words.length > 1) {
            Player joined = new Player(words[1], Arrays.asList(words).subList(2, words.length));
            players.put(words[1].toLowerCase(), joined);
            pluginManager.callEvent(new PlayerJoinEvent(joined));
        } else if (line.startsWith("/")) {
            dispatch(console, line.substring(1));
        } else if (player != null && line.startsWith("/", colon + 2)) {
            dispatch(player, line.substring(colon + 3));
        } else if (player != null) {
            chat(player, line.substring(colon + 2));
        } else if (!line.isEmpty()) {
            System.out.println("Type: join NAME [PERMISSION ...] | /COMMAND [ARG ...] | NAME: /COMMAND [ARG ...] | NAME: TEXT");
        }
    }

    private void dispatch(CommandSender sender, String line) {
        String[] words = line.split(" +");
        // Commands of a disabled plugin read as unknown here; Bukkit's PluginCommand instead
        // throws a CommandException saying the plugin is disabled.
        Command command = plugin.isEnabled() ? plugin.getCommand(words[0].toLowerCase()) : null;
        if (command == null) {
            sender.sendMessage("Unknown command.");
            return;
        }
        try {
            // The result is ignored: a false return sends no usage here, where Bukkit's
            // PluginCommand sends the plugin.yml usage; no plugin.yml permission is checked
            // either.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        } catch (RuntimeException e) {
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            e.printStackTrace();
        }
    }

    private void chat(Player player, String message) throws ReflectiveOperationException {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message, new LinkedHashSet<>(players.values()));
        pluginManager.callEvent(event);
        String text = String.format(event.getFormat(), player.getDisplayName(), event.getMessage());
        // Every line is delivered: unlike Bukkit, a chat event here cannot be cancelled.
        for (Player recipient : event.getRecipients()) recipient.sendMessage(text);
        console.sendMessage(text);
    }
}
