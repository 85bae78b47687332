package me.dordeno.uberenchant.commands.abstraction;

import org.bukkit.command.CommandExecutor;
import org.bukkit.entity.Player;

/**
 * A command executor that answers players only: onCmd gets the player and the command's words.
 */
public interface IUberCommand extends CommandExecutor {

    boolean onCmd(Player player, String[] args);

    void response(String message);

    void response(String[] messages);
}
