/*
 * Drives /uber tag and /uber effect through the player, type and held helpers inherited from
 * ServerTest, then checks the held item's enchantment-hiding flag and the player's potion effects.
 */
package me.dordeno.uberenchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** /uber tag and /uber effect. */
class TagAndEffectActionTest extends ServerTest {

    @Test
    void tagHidesOrShowsTheEnchantments() {
        // An operator holds every permission node, so no single node has to be granted.
        player.setOp(true);
        type("/uber tag set true");
        assertTrue(held().getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        type("/uber tag set FALSE");
        assertFalse(held().getItemMeta().hasItemFlag(ItemFlag.HIDE_ENCHANTS));
        // "true" and "FALSE" are both read, so case does not matter, but any other word is refused
        // with a reply that has no prefix.
        assertEquals("§cInvalid Argument!", type("/uber tag set maybe"));
    }

    @Test
    void effectAddPutsSecondsAndLevelOnThePlayer() {
        type("/uber effect add speed 30 2");
        PotionEffect speed = player.getActivePotionEffects().iterator().next();
        // 30 seconds gives 600 ticks at 20 ticks a second, and level 2 gives amplifier 1, because
        // the amplifier counts from 0.
        assertEquals(List.of(PotionEffectType.SPEED, 600, 1), List.of(speed.getType(), speed.getDuration(), speed.getAmplifier()));
        // A misspelt effect name gets the list of known effects after the error.
        assertTrue(type("/uber effect add sped 30 2").startsWith(PREFIX + "§cInvalid Effect!\n§7Effects: §fSpeed, Slowness"));
        // extract is not an effect action, so the reply is just the effect list, with no prefix.
        assertTrue(type("/uber effect extract speed").startsWith("§7Effects: §fSpeed, Slowness"));
    }

    @Test
    void effectDeleteAndClear() {
        type("/uber effect add speed 30 1");
        type("/uber effect add poison 30 1");
        type("/uber effect delete speed");
        assertFalse(player.hasPotionEffect(PotionEffectType.SPEED));
        // Deleting an effect the player no longer has is reported, not ignored.
        assertEquals(PREFIX + "§cEffect Does Not Exist!", type("/uber effect delete speed"));
        type("/uber effect clear");
        assertTrue(player.getActivePotionEffects().isEmpty());
        // A second clear finds nothing left to remove.
        assertEquals(PREFIX + "§cNo Effects To Clear!", type("/uber effect clear"));
    }
}
