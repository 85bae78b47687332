/*
 * Runs a player's potion-effect subcommand, chosen by the Type passed in. Add, delete and clear
 * act on the player's own effects through Utils, SET and INSERT show help, and any other type
 * lists the known effects. All work happens in the constructor: it checks the argument count, then
 * hands off to one private method, and each one reports back through response from Option.
 */
package me.dordeno.uberenchant.actions;

import me.dordeno.uberenchant.utils.Effects;
import me.dordeno.uberenchant.utils.Utils;

import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffectType;

public class Effect extends Option {

    public Effect(String[] args, Type type, Player player) {
        super(args, type, player);
        // CLEAR is exempt because it takes no effect name, while every other type needs at least
        // args[1].
        if (args.length < 2 && !type.equals(Type.CLEAR)) {
            response("&8&l[&5UberEnchant&8&l] &cInsufficient Arguments!");
            return;
        }
        switch (type) {
            case ADD:
                add(player, args);
                break;
            case CLEAR:
                clear(player);
                break;
            case DELETE:
                remove(player, args);
                break;
            case SET:
                Utils.help(player);
                break;
            case INSERT:
                Utils.help(player);
                break;
            default:
                response(Utils.listEffects());
                break;
        }
    }

    private void remove(Player player, String[] args) {
        PotionEffectType effect = Utils.getEffect(args[1]);
        // The same message is sent whether the name is unknown or the player just doesn't have
        // that effect at the moment.
        if (effect == null || !player.hasPotionEffect(effect)) {
            response("&8&l[&5UberEnchant&8&l] &cEffect Does Not Exist!");
            return;
        }
        Utils.removeEffect(player, effect);
    }

    private void add(Player player, String[] args) {
        // Expects args[1] as the effect name, args[2] as the duration and args[3] as the level;
        // anything shorter stops here.
        if (args.length < 4) {
            response("&8&l[&5UberEnchant&8&l] &cInsufficient Arguments!");
            return;
        }
        int level = 1;
        int duration = 60;
        try {
            duration = Integer.parseInt(args[2]);
            // The duration is typed in seconds and converted to server ticks at 20 per second, so
            // an input of 30 becomes 600.
            duration = duration * 20;
        } catch (NumberFormatException e) {
            response("&8&l[&5UberEnchant&8&l] &cDuration Must Be A Whole Number!");
            return;
        }
        try {
            level = Integer.parseInt(args[3]);
        } catch (NumberFormatException e) {
            response("&8&l[&5UberEnchant&8&l] &cLevel Must Be A Whole Number!");
            return;
        }
        PotionEffectType type = Utils.getEffect(args[1]);
        if (type == null) {
            response("&8&l[&5UberEnchant&8&l] &cInvalid Effect!");
            response(Utils.listEffects());
            return;
        }
        // Any existing effect of the same type is removed first, so the new duration and level
        // replace it.
        if (player.hasPotionEffect(type))
            Utils.removeEffect(player, type);
        Utils.setEffect(player, type, duration, level);
        response("&8&l[&5UberEnchant&8&l] &aSuccessfully Added Effect!");
    }

    private void clear(Player player) {
        // Removes each type listed in Effects rather than iterating the active effects; the size
        // check only chooses which message is sent.
        if (player.getActivePotionEffects().size() > 0) {
            for (Effects effect : Effects.values()) {
                Utils.removeEffect(player, effect.getEffect());
            }
            response("&8&l[&5UberEnchant&8&l] &aSuccessfully Cleared Effects!");
        } else {
            response("&8&l[&5UberEnchant&8&l] &cNo Effects To Clear!");
        }
    }
}
