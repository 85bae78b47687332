// Stand-in for Bukkit's PlayerInventory: 36 storage slots, the first of them the main hand, and four
// armour slots (boots, leggings, chestplate, helmet), null where empty.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class PlayerInventory {
    private final ItemStack[] storage = new ItemStack[36];
    private ItemStack[] armor = new ItemStack[4];

    public ItemStack getItemInMainHand() {
        return storage[0] == null ? new ItemStack(Material.AIR) : storage[0];
    }

    @Deprecated
    public ItemStack getItemInHand() {
        return getItemInMainHand();
    }

    public void setItemInMainHand(ItemStack item) {
        storage[0] = item;
    }

    public ItemStack[] getArmorContents() {
        return armor.clone();
    }

    public void setArmorContents(ItemStack[] items) {
        armor = items.clone();
    }

    public ItemStack[] getStorageContents() {
        return storage.clone();
    }

    /** Puts each item in the first empty slot; answers, by argument index, the items that did not fit. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < items.length; i++) {
            int slot = Arrays.asList(storage).indexOf(null);
            if (slot < 0) {
                left.put(i, items[i]);
            } else {
                storage[slot] = items[i];
            }
        }
        return left;
    }
}
