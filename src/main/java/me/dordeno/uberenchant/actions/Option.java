package me.dordeno.uberenchant.actions;

import me.dordeno.uberenchant.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * An action on a player's held item, or on the player alone. Subclasses do their work in their
 * constructor; type is the verb the player typed.
 */
public abstract class Option {

    private final ItemStack item;

    private final Player player;

    public Option(ItemStack item, String[] args, Type type, Player player) {
        this.item = item;
        this.player = player;
    }

    public Option(String[] args, Type type, Player player) {
        this(null, args, type, player);
    }

    public ItemStack getItem() {
        return item;
    }

    /** Sends the text to the player with its '&' codes coloured, adding no prefix. */
    public void response(String message) {
        player.sendMessage(Utils.color(message));
    }

    public enum Type { ADD, CLEAR, DELETE, SET, INSERT, EXTRACT }
}
