/*
 * Handles lore subcommands on the item the player holds: appending, clearing, deleting, replacing
 * and inserting lines. The constructor checks the arguments and that an item is held, then
 * dispatches on the Type to one private handler. The top of the lore is reserved for lines that
 * show the effects stored under the plugin's namespace in the item's persistent data container.
 * offset counts those keys, and delete, set and insert read the player's line number as counting
 * from just after them, so those lines are not addressed by number. Clearing wipes all lore, then
 * addDisplay rebuilds the effect lines from stored data.
 */
package me.dordeno.uberenchant.actions;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import me.dordeno.uberenchant.UberEnchant;
import me.dordeno.uberenchant.utils.Effects;
import me.dordeno.uberenchant.utils.Utils;
import me.dordeno.uberenchant.utils.data.EffectData;
import me.dordeno.uberenchant.utils.data.EffectMeta;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;

public class Lore extends Option {

    public Lore(ItemStack item, String[] args, Type type, Player player) {
        super(item, args, type, player);

        // CLEAR needs no further argument; every other type is rejected with fewer than two
        // arguments, so args[1] exists in the handlers.
        if (args.length < 2 && !type.equals(Type.CLEAR)) {
            response("&cInsufficient Arguments!");
            return;
        }

        if (this.getItem().getType().equals(Material.AIR)) {
            response("&cMust Be Holding An Item!");
            return;
        }

        // DELETE is handled by remove; any type not listed shows the help text instead.
        switch (type) {
            case ADD:   add(item, player, args);
                break;
            case CLEAR: clear(item, player);
                break;
            case DELETE: remove(item, player, args);
                break;
            case SET:   set(item, player, args);
                break;
            case INSERT:insert(item, player, args);
                break;
            default:    Utils.help(player);
                break;
        }
    }

    private void remove(ItemStack item, Player player, String[] args) {
        int index = this.offset(item);
        ItemMeta meta = this.getItem().getItemMeta();
        // Lore made up only of effect lines counts as empty here.
        if (!meta.hasLore() || meta.getLore().size()-index == 0) {
            this.response("&cNo Lore To Remove!");
            return;
        }
        List<String> lore = meta.getLore();
        int size = lore.size()-index;
        // With exactly one user line, that line is removed without reading args[1] as a number.
        if (size == 1) {
            lore.remove(index);
            meta.setLore(lore);

            item.setItemMeta(meta);
            this.response("&aSuccessfully Removed Some Lore!");
            return;
        }
        Integer line = -1;
        try {
            line = Integer.parseInt(args[1]);
        } catch (NumberFormatException err) {
            this.response("&cLine Must Be A Number!");
            return;
        }
        // Valid line numbers run from 0 to size - 1 inclusive.
        if (line > size - 1 || line < 0) {
            this.response("&cLine Does Not Exist!");
            return;
        }
        if (line.toString().contains(".")) {
            this.response("&cLine Must Be A Whole Number!");
            return;
        }
        // Adding index skips past the effect lines so only user lines are removed.
        lore.remove(index + line);
        meta.setLore(lore);
        item.setItemMeta(meta);
        this.response("&aSuccessfully Removed Lore!");
    }

    /**
     * Joins args[1] onward with single spaces, applies colour codes and appends the result after
     * all existing lore.
     */
    private void add(ItemStack item, Player player, String[] args) {
        if (args.length < 2) {
            this.response("&cInsufficient Arguments!");
            return;
        }

        StringBuilder message = new StringBuilder(args[1]);
        if (args.length > 2) {
            for (int arg = 2; arg < args.length; arg++) {
                message.append(" ").append(args[arg]);
            }
        }
        String name = Utils.color(message.toString().trim());

        ItemMeta meta = item.getItemMeta();
        // A fresh list is used when the item has no lore yet.
        List<String> lore = new ArrayList<>();
        if (meta.hasLore()) {
            lore = meta.getLore();
        }
        // Every occurrence of the text %null is stripped before the line is stored.
        lore.add(name.replace("%null", ""));
        meta.setLore(lore);
        item.setItemMeta(meta);

        this.response("&aSuccessfully Added Lore!");
    }

    /**
     * Expects args[1] as a line number relative to the effect lines and args[2] onward as the new
     * text.
     */
    private void set(ItemStack item, Player player, String[] args) {
        if (args.length < 3) {
            response("&cInsufficient Arguments!");
            return;
        }

        int index = this.offset(item);
        ItemMeta meta = item.getItemMeta();
        if (!meta.hasLore() || meta.getLore().size()-index == 0) {
            response("&cNo Lore To Set!");
            return;
        }
        List<String> lore = meta.getLore();
        int size = lore.size()-index;
        Integer line = -1;
        try {
            line = Integer.parseInt(args[1]);
        } catch (NumberFormatException err) {
            response("&cLine Must Be A Whole Number!");
            return;
        }
        // Line numbers run from 0 to size - 1; with 3 user lines, 3 is rejected.
        if (line > size - 1 || line < 0) {
            response("&cLine Does Not Exist!");
            return;
        }

        StringBuilder message = new StringBuilder(args[2]);
        if (args.length > 3) {
            for (int arg = 3; arg < args.length; arg++) {
                message.append(" ").append(args[arg]);
            }
        }
        String name = Utils.color(message.toString().trim());
        // Overwrites the user line at index + line; the effect lines above it stay unchanged.
        lore.set(index + line, name.replace("%null", ""));
        meta.setLore(lore);
        item.setItemMeta(meta);
        response("&aSuccessfully Set Lore!");
    }

    /**
     * Setting the lore to null drops the effect lines too, so addDisplay is called afterwards to
     * rebuild them. Only the effect lines remain.
     */
    private void clear(ItemStack item, Player player) {
        ItemMeta meta = item.getItemMeta();
        meta.setLore(null);
        item.setItemMeta(meta);
        this.addDisplay(item);
        response("&aSuccessfully Cleared Lore!");
    }

    /**
     * Inserts text before an existing user line, pushing it and later lines down. Because line
     * must name an existing line, this cannot append at the end; add does that.
     */
    private void insert(ItemStack item, Player player, String[] args) {
        if (args.length < 3) {
            response("&cInsufficient Arguments!");
            return;
        }

        int index = this.offset(item);
        ItemMeta meta = item.getItemMeta();
        if (meta.hasLore()
         && meta.getLore().size()-index != 0) {
            List<String> lore = meta.getLore();
            int size = lore.size()-index;
            Integer line = -1;
            try {
                line = Integer.parseInt(args[1]);
            } catch (NumberFormatException err) {
                response("&cLine Must Be A Number!");
                return;
            }
            if (line > size - 1 || line < 0) {
                response("&cLine Does Not Exist!");
                return;
            }
            if (line.toString().contains(".")) {
                response("&cLine Must Be A Whole Number!");
                return;
            }
            StringBuilder message = new StringBuilder(args[2]);
            for (int arg = 3; arg < args.length; arg++) {
                message.append(" ").append(args[arg]);
            }
            String name = Utils.color(message.toString().trim());
            lore.add(index + line, name.replace("%null", ""));
            meta.setLore(lore);
            item.setItemMeta(meta);
            response("&aSuccessfully Inserted Lore!");
            return;
        }
        // Reached when the item has no user lore lines to insert among.
        response("&cNo Lore To Set!");
    }

    // Puts the item's stored effects, sorted by their value, as lines at the top of the lore.
    private void addDisplay(final ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        List<String> lore = new ArrayList<>();
        if (meta.hasLore()) {
            lore = meta.getLore();
        }
        // Subtracting a from b orders effects by descending value: values 3 and 1 yield the
        // value-3 effect first.
        Comparator<Data> com = (a, b) -> Effects.getByType(b.effect.getType()).getValue() - Effects.getByType(a.effect.getType()).getValue();
        List<String> effects = this.getEffects(item)
                .stream()
                .sorted(com)
                .map(data -> Utils.color(this.format(data.name, data.effect.getAmplifier(), data.effect.getDuration())))
                .collect(Collectors.toList());

        // Inserting at index 0 puts the sorted effect lines above any existing lore, in sorted
        // order.
        lore.addAll(0, effects);
        meta.setLore(lore);
        item.setItemMeta(meta);
    }

    /**
     * Reads each plugin-namespaced key as EffectMeta through EffectData, then pairs its potion
     * effect with the display name that Effects gives for that effect type's name.
     */
    private List<Data> getEffects(ItemStack item) {
        ItemMeta meta = item.getItemMeta();
        List<EffectMeta> metas =
                meta.getPersistentDataContainer().getKeys()
                .stream()
                .filter(key -> key.getNamespace().equalsIgnoreCase(UberEnchant.instance().getName()))
                .map(key -> meta.getPersistentDataContainer().get(key, new EffectData()))
                .collect(Collectors.toList());
        List<Data> result = new ArrayList<>();
        metas.forEach(effect ->
                result.add(
                        new Data(effect.getEffect(), Effects.valueOf(effect.getEffect().getType().getName()).getDisplayName())
                )
        );
        return result;
    }

    // Number of plugin-stored effects, i.e. the effect lines at the top of the lore.
    private int offset(ItemStack item) {
        if (item.hasItemMeta()) {
            return (int) item.getItemMeta().getPersistentDataContainer().getKeys()
                    .stream()
                    .filter(key -> key.getNamespace().equalsIgnoreCase(UberEnchant.instance().getName()))
                    .count();
        }
        return 0;
    }

    /**
     * Converts ticks at 20 per second into days, hours, minutes and seconds. For example, 1300
     * ticks is 65.0 s, giving 1 m and a remainder of 5.0, padded to "05.0", so the result is "name
     * amp (0d 0h 1m 05.0s)".
     */
    private String format(String name, int amplifier, int ticks) {
        double seconds = ticks / 20.0;
        int minutes = (int) (seconds / 60);
        int hours = minutes / 60;
        int days = hours / 24;
        String s = Double.toString(seconds % 60);
        // Seconds text is cut to at most five characters, so 12.345678 becomes "12.34".
        s = ((seconds % 60) < 10 ? "0" : "") + s.substring(0, s.length()<5 ?s.length(): 5);
        return String.format("%1$s %2$s (%3$sd %4$sh %5$sm %6$ss)", name, amplifier, days, hours%24, minutes%60, s);
    }

    /**
     * Pairs a stored potion effect with the name shown for it in the lore.
     */
    private record Data(PotionEffect effect, String name) { }

}
