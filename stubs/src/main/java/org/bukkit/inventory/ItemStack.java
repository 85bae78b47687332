// Stand-in for Bukkit's ItemStack: a material and its meta. getItemMeta hands out a copy (none for
// air) and setItemMeta stores one, so an edit that is not written back is lost; enchantments live in the meta.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public boolean hasItemMeta() {
        return meta != null;
    }

    public ItemMeta getItemMeta() {
        if (meta != null) {
            return meta.clone();
        }
        if (type == Material.AIR) {
            return null;
        }
        return type == Material.ENCHANTED_BOOK ? new EnchantmentStorageMeta() : new ItemMeta();
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta == null ? null : meta.clone();
        return true;
    }

    /** Adds the enchantment at any level, whatever the item; air takes none. */
    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        ItemMeta edited = getItemMeta();
        if (edited == null) {
            return;
        }
        edited.addEnchant(enchantment, level, true);
        meta = edited;
    }

    /** Answers the level the item had, 0 when it had none. */
    public int removeEnchantment(Enchantment enchantment) {
        int level = getEnchantmentLevel(enchantment);
        if (level > 0) {
            meta.removeEnchant(enchantment);
        }
        return level;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        return meta == null ? new HashMap<>() : meta.getEnchants();
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return getEnchantments().getOrDefault(enchantment, 0);
    }
}
