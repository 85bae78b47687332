/*
 * Checks the plug-in's start and stop on StandInServer. The first test loads it with a
 * MemoryEconomy registered, checks the static instance and economy lookups, and reads the enable
 * and disable lines written to the "Minecraft" logger. The second loads it with no economy and
 * checks that add, delete and extract each end with the same No Economy reply and leave the
 * sword's enchantment in place.
 */
package me.dordeno.uberenchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.MemoryEconomy;
import standin.StandInServer;

class StartTest {

    @Test
    void enablesWithTheEconomyAndDisables() throws Exception {
        // Gathers each logged message in order, so the final assertion also checks that enabling
        // is logged before disabling.
        List<String> logged = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Attached before load so the enable line is caught.
        Logger.getLogger("Minecraft").addHandler(handler);
        StandInServer server = new StandInServer();
        MemoryEconomy economy = new MemoryEconomy();
        server.registerEconomy(economy);
        Object plugin = server.load();
        // The plug-in must expose the very object the server created, not a copy.
        assertSame(plugin, UberEnchant.instance());
        assertSame(economy, UberEnchant.getEconomy());
        server.disable();
        // Detached before the assertion, so a failing check does not leave the handler on the
        // shared logger for later tests.
        Logger.getLogger("Minecraft").removeHandler(handler);
        assertEquals(List.of("Uber Enchant is now enabled.", "Uber Enchant is now disabled."), logged);
    }

    @Test
    void paidActionsRefuseWithoutAnEconomy() throws Exception {
        StandInServer server = new StandInServer();
        server.load();
        // No economy was registered, so every paid action below should refuse.
        assertFalse(UberEnchant.hasEconomy());
        Player player = new Player("Alex");
        ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
        player.getInventory().setItemInMainHand(sword);
        // The player holds every node the three actions check, so only the missing economy can
        // stop them.
        player.addPermission("uber.add.enchant.sharpness");
        player.addPermission("uber.del.enchant.sharpness");
        player.addPermission("uber.extract.enchant.sharpness");
        server.run(player, "/uber enchant add sharpness 1");
        server.run(player, "/uber enchant delete sharpness");
        // Added after the delete so extract has an enchantment to work on.
        sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 1);
        server.run(player, "/uber extract sharpness");
        // distinct folds the repeated refusals into one, so any other reply would show up as a
        // second entry.
        assertEquals(List.of(ServerTest.PREFIX + "§cNo Economy!"), player.getMessages().stream().distinct().toList());
        // Still one enchantment, so the refused extract took nothing off the sword.
        assertEquals(1, sword.getEnchantments().size());
    }
}
