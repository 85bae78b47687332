// Stand-in for Bukkit's JavaPlugin: a plug-in's name, its server and the commands its plugin.yml declares.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin implements CommandExecutor {
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private Server server;
    private String name;

    /** The server's part: before enabling, hands the plug-in its server, its name and its commands' usage texts. */
    public final void init(Server server, String name, Map<String, String> usages) {
        this.server = server;
        this.name = name;
        usages.forEach((command, usage) -> commands.put(command, new PluginCommand(command, usage, this)));
    }

    public String getName() {
        return name;
    }

    public Server getServer() {
        return server;
    }

    /** The command that plugin.yml declares under that name, null when it declares none. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
