/*
 * Base for player-only commands: onCommand remembers the sending player and passes the arguments
 * to onCmd, and both response methods send messages with '&' color codes translated back to that
 * remembered player. Any other sender makes onCommand return false without calling onCmd.
 */
package me.dordeno.uberenchant.commands.abstraction;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public abstract class UberCommand implements IUberCommand {

    private Player player;

    protected String messageFormat = "&8&l[&5UberEnchant&8&l] %1$s";

    protected String description;

    @Override
    public final boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (sender instanceof Player) {
            player = (Player) sender;
            return onCmd(player, args);
        }
        return false;
    }

    @Override
    public final void response(String message) {player.sendMessage(ChatColor.translateAlternateColorCodes('&', String.format(messageFormat, message)));}
    @Override
    public final void response(String[] messages) {
        for (int i = 0; i < messages.length; i++) {
            // Translates in place, so the caller's array elements are overwritten.
            messages[i] = ChatColor.translateAlternateColorCodes('&', messages[i]);
        }
        player.sendMessage(messages);
    }

}
