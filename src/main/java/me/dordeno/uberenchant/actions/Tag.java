/*
 * Handles the tag subcommand. The constructor checks the arguments and that an item is held, and
 * SET is the only supported type. SET turns hiding of the item's enchantments on or off through
 * Utils.setHideEnchants, and the text it returns is sent to the player.
 */
package me.dordeno.uberenchant.actions;

import me.dordeno.uberenchant.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class Tag extends Option {

    public Tag(ItemStack item, String[] args, Type type, Player player) {
        super(item, args, type, player);

        if (args.length < 1) {
            response("&cInsufficient Arguments!");
            return;
        }

        if (this.getItem().getType().equals(Material.AIR)) {
            response("&cMust Be Holding An Item!");
            return;
        }

        // Any type other than SET shows the help text.
        switch (type) {
            case SET:   set(item, player, args);
                break;
            default:    Utils.help(player);
                break;
        }

    }

    private void set(ItemStack item, Player player, String[] args) {
        if (args.length < 2) {
            response("&cInsufficient Arguments!");
            return;
        }

        // Matching ignores case, so "TRUE" works; any other value falls through to the
        // invalid-argument message.
        switch (args[1].toLowerCase()) {
            case "false":
                // The message shown is the text that setHideEnchants returns.
                response(Utils.setHideEnchants(item, false));
                return;
            case "true":
                response(Utils.setHideEnchants(item, true));
                return;
            default:
                break;
        }
        response("&cInvalid Argument!");

    }
}
