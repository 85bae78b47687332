/*
 * Drives /uber enchant add, delete and clear, and /uber extract, through typed lines with an
 * economy attached. Each test grants a different set of permission nodes to exercise a different
 * path. Op skips the checks, uber.enchant.all allows "all", and the uber.add, del and extract
 * nodes allow per-enchantment paid use. The .free nodes waive payment, and the bypass nodes lift
 * the level range or item checks. Replies carry PREFIX, and the balance is checked after each
 * charge.
 */
package me.dordeno.uberenchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;
import org.junit.jupiter.api.Test;

/** /uber enchant add|delete|clear and /uber extract. */
class EnchantActionTest extends ServerTest {

    @Test
    void operatorAddsAnEnchantment() {
        // Op alone is enough, so no per-enchantment node or payment is needed.
        player.setOp(true);
        type("/uber enchant add sharpness 5");
        assertEquals(5, held().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
    }

    @Test
    void addNeedsItsPermissionAKnownNameAndANumber() {
        // Without any node the reply is a refusal; the checks that follow reach name lookup and
        // number parsing with the same permission set.
        assertEquals(PREFIX + "§cInsufficient Permissions!", type("/uber enchant add sharpness 1"));
        // The invalid-name reply lists the enchantment names in Enchants order, and the test only
        // pins the first two.
        assertTrue(type("/uber enchant add sharp 1").startsWith(PREFIX + "§cInvalid Enchantment!\n§7Enchantments: §fPower, Flame"));
        assertEquals(PREFIX + "§cLevel Must Be A Whole Number!", type("/uber enchant add sharpness x"));
        player.addPermission("uber.enchant.all");
        type("/uber enchant add all 2");
        // "all" applies every Enchantment the server knows, one entry each.
        assertEquals(Enchantment.values().length, held().getEnchantments().size());
    }

    @Test
    void freeAddKeepsTheRangeUnlessBypassed() {
        player.addPermission("uber.add.enchant.sharpness");
        player.addPermission("uber.enchant.sharpness.free");
        // The free node waives payment but keeps sharpness's range of 1 to 5, and a refused level
        // changes nothing.
        assertEquals(PREFIX + "§cLevel must be within the range of §l1 §cand §l5§c!", type("/uber enchant add sharpness 6"));
        assertTrue(held().getEnchantments().isEmpty());
        // bypass.level lifts the range, so level 6 is applied.
        player.addPermission("uber.enchant.bypass.level");
        type("/uber enchant add sharpness 6");
        assertEquals(6, held().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
    }

    @Test
    void paidAddChargesByLevel() {
        player.addPermission("uber.add.enchant.sharpness");
        economy.setBalance(player, 150);
        // Level 3 costs 200 here, so a balance of 150 is short by 200 - 150 = 50.0.
        assertEquals(PREFIX + "§cYou need §l50.0 §cmore to do that!", type("/uber enchant add sharpness 3"));
        economy.setBalance(player, 250);
        // The range check rejects level 6 before any charge, since the balance still covers the
        // 200 taken next: 250 - 200 = 50.
        assertTrue(type("/uber enchant add sharpness 6").contains("range"));
        assertEquals(PREFIX + "§a§lSharpness §alevel §l3 §aset for §l200.0§a!", type("/uber enchant add sharpness 3"));
        assertEquals(50, economy.getBalance(player));
        assertEquals(3, held().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
    }

    @Test
    void paidAddRefusesAnItemThatCannotTakeIt() {
        player.getInventory().setItemInMainHand(new ItemStack(Material.STICK));
        player.addPermission("uber.add.enchant.sharpness");
        player.addPermission("uber.add.enchant.unbreaking");
        economy.setBalance(player, 1000);
        String refused = PREFIX + "§cEnchantment cannot be applied to that item!";
        // Unbreaking cannot go on a stick without bypass.any.
        assertEquals(refused, type("/uber enchant add unbreaking 1"));
        player.addPermission("uber.enchant.bypass.any");
        // Even with bypass.any, sharpness is still refused on the stick while unbreaking is then
        // applied, so the two names take different paths.
        assertEquals(refused, type("/uber enchant add sharpness 1"));
        type("/uber enchant add unbreaking 1");
        assertEquals(Map.of(Enchantment.DURABILITY, 1), held().getEnchantments());
    }

    @Test
    void deleteIsFreeOrChargedOnlyWhenTheItemHadIt() {
        held().addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
        held().addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
        player.addPermission("uber.del.enchant.sharpness");
        player.addPermission("uber.del.enchant.knockback");
        economy.setBalance(player, 100);
        // delete with no enchantment name stops at the argument check.
        assertEquals(PREFIX + "§cInsufficient Arguments!", type("/uber enchant delete"));
        type("/uber enchant delete sharpness");
        assertEquals(PREFIX + "§cItem does not contain §lSharpness§c!", type("/uber enchant delete sharpness"));
        // Both deletes together took 25 from 100, so the failed delete of an absent enchantment
        // charged nothing.
        assertEquals(75, economy.getBalance(player));
        player.addPermission("uber.del.enchant.free");
        type("/uber enchant delete knockback");
        assertTrue(held().getEnchantments().isEmpty());
        // With del.enchant.free the knockback delete leaves the balance at 75.
        assertEquals(75, economy.getBalance(player));
    }

    @Test
    void extractMovesTheEnchantmentIntoABook() {
        held().addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
        player.addPermission("uber.extract.enchant.sharpness");
        economy.setBalance(player, 100);
        type("/uber extract sharpness");
        // The book is expected at storage index 1, beside the sword.
        ItemStack book = player.getInventory().getStorageContents()[1];
        assertEquals(Map.of(Enchantment.DAMAGE_ALL, 3), ((EnchantmentStorageMeta) book.getItemMeta()).getStoredEnchants());
        assertTrue(held().getEnchantments().isEmpty());
        // Extracting cost the whole balance of 100, and the sword lost the enchantment the book
        // gained.
        assertEquals(0, economy.getBalance(player));
    }

    @Test
    void extractRefusesAFullInventoryAndABook() {
        held().addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
        player.addPermission("uber.extract.enchant.sharpness");
        player.addPermission("uber.extract.enchant.free");
        // Fills the remaining storage so the book has nowhere to go.
        for (int slot = 1; slot < 36; slot++) {
            player.getInventory().addItem(new ItemStack(Material.STICK));
        }
        assertEquals(PREFIX + "§cNo room in inventory!", type("/uber extract sharpness"));
        // "enchant extract" reaches the same room check as the top-level extract.
        assertEquals(PREFIX + "§cNo room in inventory!", type("/uber enchant extract sharpness"));
        // A refused extract leaves the enchantment on the item.
        assertEquals(3, held().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        player.getInventory().setItemInMainHand(new ItemStack(Material.ENCHANTED_BOOK));
        // The inventory is still full here, so the enchanted-book check must run before the room
        // check.
        assertEquals(PREFIX + "§cItem cannot be an Enchanted Book!", type("/uber extract sharpness"));
    }

    @Test
    void clearTakesEveryEnchantmentOff() {
        player.setOp(true);
        held().addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 3);
        held().addUnsafeEnchantment(Enchantment.KNOCKBACK, 1);
        type("/uber enchant clear");
        assertTrue(held().getEnchantments().isEmpty());
        // Clearing an item with no enchantments answers an error, not a success.
        assertEquals(PREFIX + "§cNo Enchantments To Clear!", type("/uber enchant clear"));
    }
}
