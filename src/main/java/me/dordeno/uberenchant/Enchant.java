package me.dordeno.uberenchant;

import java.util.Arrays;

import me.dordeno.uberenchant.actions.Effect;
import me.dordeno.uberenchant.actions.Lore;
import me.dordeno.uberenchant.actions.Option;
import me.dordeno.uberenchant.actions.Tag;
import me.dordeno.uberenchant.commands.abstraction.UberCommand;
import me.dordeno.uberenchant.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Executor of "uber". The first word picks the action on the held item: enchant, lore, effect and
 * tag take the second word as the verb, extract is its own verb. Each action gets the words from
 * its verb on. Any other first word goes on to UberEnchant.onCommand, so its forms and the
 * usage text keep working.
 */
public class Enchant extends UberCommand {

    @Override
    public boolean onCmd(Player player, String[] args) {
        ItemStack item = player.getInventory().getItemInMainHand();
        String action = args.length == 0 ? "" : args[0].toLowerCase();
        String[] words = args.length == 0 ? args : Arrays.copyOfRange(args, 1, args.length);
        if (action.equals("extract")) {
            new me.dordeno.uberenchant.actions.Enchant(item, args, Option.Type.EXTRACT, player);
            return true;
        }
        if (!Arrays.asList("enchant", "lore", "effect", "tag").contains(action)) {
            UberEnchant plugin = UberEnchant.instance();
            return plugin.onCommand(player, plugin.getCommand("uber"), "uber", args);
        }
        Option.Type type = Arrays.stream(Option.Type.values())
                .filter(t -> words.length > 0 && t.name().equalsIgnoreCase(words[0]))
                .findFirst().orElse(null);
        if (type == null) {
            Utils.help(player);
        } else if (action.equals("enchant")) {
            new me.dordeno.uberenchant.actions.Enchant(item, words, type, player);
        } else if (action.equals("lore")) {
            new Lore(item, words, type, player);
        } else if (action.equals("effect")) {
            new Effect(words, type, player);
        } else {
            new Tag(item, words, type, player);
        }
        return true;
    }
}
