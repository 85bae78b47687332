/*
 * Runs the top-level /uber forms as typed lines and checks both the item changes and the replies.
 * The covered forms are the bare enchantment word, name, addlore and removelore. Bare /uber and
 * non-player senders get the usage text, and unknown sub-verbs get the help list. These replies
 * carry no PREFIX, unlike the action messages.
 */
package me.dordeno.uberenchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

/** UberEnchant.onCommand's forms of /uber, the usage text and the help. */
class CommandFormsTest extends ServerTest {

    /**
     * Compared with startsWith where more text may follow, and compared exactly as the first
     * message a non-player receives.
     */
    private static final String USAGE = "/uber <enchantment> <level>";

    @Test
    void enchantWordAddsAnyLevelWithPermission() {
        // Without uber.enchant the item must stay bare, so the refusal must come before any
        // change.
        assertEquals("§cError, not enough permissions!", type("/uber sharpness 10"));
        assertTrue(held().getEnchantments().isEmpty());
        player.addPermission("uber.enchant");
        // Level 10 is accepted with only uber.enchant, so this form checks no range.
        type("/uber sharpness 10");
        assertEquals(10, held().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        assertEquals("§cError, level must be a whole number!", type("/uber sharpness abc"));
    }

    @Test
    void nameSetsTheDisplayName() {
        player.addPermission("uber.name");
        type("/uber name Old Sword");
        assertEquals("Old Sword", held().getItemMeta().getDisplayName());
        // A name with no text falls back to the usage reply.
        assertTrue(type("/uber name").startsWith(USAGE));
        // An AIR stack in the main hand counts as no item.
        player.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
        assertEquals("§cError, no item in hand!", type("/uber name Old Sword"));
    }

    @Test
    void addloreAppendsColouredLinesAndRemoveloreClears() {
        player.addPermission("uber.lore");
        assertTrue(type("/uber addlore").startsWith(USAGE));
        type("/uber addlore &aFirst line");
        type("/uber addlore second");
        // '&a' becomes the '§a' colour code, and each addlore appends one line in order.
        assertEquals(List.of("§aFirst line", "second"), held().getItemMeta().getLore());
        type("/uber removelore");
        ItemMeta meta = held().getItemMeta();
        // removelore leaves the meta with no lore at all, which makes the next removelore fail.
        assertFalse(meta.hasLore());
        assertEquals("§cError, no lore found!", type("/uber removelore"));
    }

    @Test
    void usageForNoWordsOrNonPlayersAndHelpForUnknownVerbs() {
        assertTrue(type("/uber").startsWith(USAGE));
        List<String> got = new ArrayList<>();
        // This sender is not a Player but has every permission and is op, so permission cannot be
        // what triggers the usage reply.
        server.run(new CommandSender() {
            @Override
            public void sendMessage(String message) {
                got.add(message);
            }

            @Override
            public void sendMessage(String[] messages) {
                got.addAll(List.of(messages));
            }

            @Override
            public boolean hasPermission(String node) {
                return true;
            }

            @Override
            public boolean isOp() {
                return true;
            }
        }, "/uber name Old Sword");
        assertEquals(USAGE, got.get(0));
        // Unknown or missing sub-verbs of lore and enchant print the Utils.help listing, whose
        // header contains "Usage:".
        assertTrue(type("/uber lore").contains("Usage:"));
        assertTrue(type("/uber enchant foo").contains("Usage:"));
    }
}
