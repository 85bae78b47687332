// Stand-in for the Minecraft server that loads a plug-in: it reads the plugin.yml on its classpath,
// creates and enables the plug-in, runs the commands that players type and fires events.
package standin;

import java.io.InputStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Event;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {
    private final Server server = new Server();
    private JavaPlugin plugin;

    public void registerEconomy(Economy economy) {
        server.getServicesManager().register(Economy.class, economy);
    }

    /** Creates the class that plugin.yml's main names, hands it its name and commands, and enables it. */
    @SuppressWarnings("unchecked")
    public JavaPlugin load() throws Exception {
        Map<String, Object> description;
        try (InputStream in = StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, String> usages = new LinkedHashMap<>();
        ((Map<String, Map<String, Object>>) description.getOrDefault("commands", Map.of()))
                .forEach((name, command) -> usages.put(name, String.valueOf(command.getOrDefault("usage", ""))));
        plugin.init(server, (String) description.get("name"), usages);
        plugin.onEnable();
        return plugin;
    }

    /** Runs a line that the sender types, such as "/uber name Old Sword", through the plug-in's command. */
    public void run(CommandSender sender, String line) {
        String[] words = line.trim().replaceFirst("^/", "").split(" +");
        PluginCommand command = plugin.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void fire(Event event) {
        server.getPluginManager().callEvent(event);
    }

    public void disable() {
        plugin.onDisable();
    }
}
