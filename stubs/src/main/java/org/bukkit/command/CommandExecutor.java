// Stand-in for Bukkit's CommandExecutor: answers false to have the sender shown the usage text.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
