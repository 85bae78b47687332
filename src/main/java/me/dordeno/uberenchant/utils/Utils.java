package me.dordeno.uberenchant.utils;

import java.util.Arrays;
import java.util.stream.Collectors;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Helpers the actions share: help, colours, and the edits of items and effects. The callers check
 * permissions, levels and items first.
 */
public class Utils {

    private static final String PREFIX = "&8&l[&5UberEnchant&8&l] ";

    /** Shows the player the usage of each /uber form. */
    public static void help(Player player) {
        player.sendMessage(color(PREFIX + "&7Usage:"));
        for (String form : new String[] {"<enchantment> <level>", "name <text>", "addlore <text>", "removelore",
                "enchant add <enchantment|all> <level>", "enchant delete <enchantment>", "enchant clear",
                "extract <enchantment>", "lore add <text>", "lore set|insert <line> <text>", "lore delete <line>",
                "lore clear", "tag set <true|false>", "effect add <effect> <seconds> <level>",
                "effect delete <effect>", "effect clear"}) {
            player.sendMessage(color("&7/uber " + form));
        }
    }

    public static String color(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }

    /** Hides or shows the item's enchantments; answers the message to show. */
    public static String setHideEnchants(ItemStack item, boolean hide) {
        ItemMeta meta = item.getItemMeta();
        if (hide) {
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        } else {
            meta.removeItemFlags(ItemFlag.HIDE_ENCHANTS);
        }
        item.setItemMeta(meta);
        return PREFIX + (hide ? "&aEnchantments Hidden!" : "&aEnchantments Shown!");
    }

    /** The enchantment whose Enchants name matches, ignoring case; null when none does. */
    public static Enchantment getEnchant(String name) {
        for (Enchants enchant : Enchants.values()) {
            if (enchant.getName().equalsIgnoreCase(name)) {
                return enchant.getEnchant();
            }
        }
        return null;
    }

    public static String listEnchants() {
        return "&7Enchantments: &f" + Arrays.stream(Enchants.values()).map(Enchants::getName).collect(Collectors.joining(", "));
    }

    public static void setEnchantment(Enchantment enchantment, ItemStack item, int level) {
        item.addUnsafeEnchantment(enchantment, level);
    }

    /** True when the item had the enchantment. */
    public static boolean removeEnchantment(Enchantment enchantment, ItemStack item) {
        return item.removeEnchantment(enchantment) > 0;
    }

    /** A new enchanted book storing the enchantment at the item's level; null when the item lacks it. */
    public static ItemStack extractEnchantment(Enchantment enchantment, ItemStack item) {
        int level = item.getEnchantmentLevel(enchantment);
        if (level == 0) {
            return null;
        }
        ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
        EnchantmentStorageMeta meta = (EnchantmentStorageMeta) book.getItemMeta();
        meta.addStoredEnchant(enchantment, level, true);
        book.setItemMeta(meta);
        return book;
    }

    /** The effect whose Effects display name matches, ignoring case; null when none does. */
    public static PotionEffectType getEffect(String name) {
        for (Effects effect : Effects.values()) {
            if (effect.getDisplayName().equalsIgnoreCase(name)) {
                return effect.getEffect();
            }
        }
        return null;
    }

    public static void removeEffect(Player player, PotionEffectType type) {
        player.removePotionEffect(type);
    }

    /** Level 1 is amplifier 0. */
    public static void setEffect(Player player, PotionEffectType type, int ticks, int level) {
        player.addPotionEffect(new PotionEffect(type, ticks, level - 1));
    }

    public static String listEffects() {
        return "&7Effects: &f" + Arrays.stream(Effects.values()).map(Effects::getDisplayName).collect(Collectors.joining(", "));
    }
}
