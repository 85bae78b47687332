/*
 * Fires damage and consume events through the server and checks where effects stored on items end
 * up. A weapon's effects go on the entity it hits. Armour effects split between wearer and
 * attacker by the sign of their Effects value. Food effects go on whoever eats the item.
 */
package me.dordeno.uberenchant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

/** Effects stored on items fire through EffectListener, as the server calls it. */
class EffectListenerTest extends ServerTest {

    @Test
    void weaponEffectsGoOnTheEntityHit() {
        // Stores Poison on the held sword for 100 ticks at amplifier 0.
        store(held(), PotionEffectType.POISON, 100, 0);
        LivingEntity cow = new LivingEntity(EntityType.COW);
        server.fire(new EntityDamageByEntityEvent(player, cow));
        assertTrue(cow.hasPotionEffect(PotionEffectType.POISON));
        // The attacker holding the weapon gets none of its stored effects.
        assertFalse(player.hasPotionEffect(PotionEffectType.POISON));
    }

    @Test
    void armourEffectsGoOnTheWearerOrTheAttacker() {
        ItemStack helmet = store(new ItemStack(Material.DIAMOND_HELMET), PotionEffectType.SPEED, 100, 0);
        store(helmet, PotionEffectType.WEAKNESS, 100, 0);
        // HEAL has value 1 and is stored with a one-tick duration.
        store(helmet, PotionEffectType.HEAL, 1, 0);
        player.getInventory().setArmorContents(new ItemStack[] {null, null, null, helmet});
        LivingEntity spider = new LivingEntity(EntityType.SPIDER);
        server.fire(new EntityDamageByEntityEvent(spider, player));
        // A total of 3 means each of the three stored effects lands exactly once: SPEED and HEAL
        // on the player, WEAKNESS on the spider.
        assertEquals(3, player.getActivePotionEffects().size() + spider.getActivePotionEffects().size());
        assertTrue(player.hasPotionEffect(PotionEffectType.SPEED) && player.hasPotionEffect(PotionEffectType.HEAL));
        assertTrue(spider.hasPotionEffect(PotionEffectType.WEAKNESS));
        player.removePotionEffect(PotionEffectType.HEAL);
        LivingEntity zombie = new LivingEntity(EntityType.ZOMBIE);
        server.fire(new EntityDamageByEntityEvent(zombie, player));
        assertTrue(zombie.hasPotionEffect(PotionEffectType.HEAL) && zombie.hasPotionEffect(PotionEffectType.WEAKNESS));
        assertFalse(player.hasPotionEffect(PotionEffectType.HEAL));
    }

    @Test
    void anyDamageAppliesTheWearersArmourEffects() {
        ItemStack boots = store(new ItemStack(Material.DIAMOND_BOOTS), PotionEffectType.SPEED, 100, 0);
        store(boots, PotionEffectType.WEAKNESS, 100, 0);
        player.getInventory().setArmorContents(new ItemStack[] {boots, null, null, null});
        // A plain EntityDamageEvent has no attacker, so only the wearer-side effect, SPEED, can
        // land.
        server.fire(new EntityDamageEvent(player));
        assertEquals(PotionEffectType.SPEED, player.getActivePotionEffects().iterator().next().getType());
        // Size 1 confirms WEAKNESS, value -1, went nowhere instead of falling back to the wearer.
        assertEquals(1, player.getActivePotionEffects().size());
    }

    @Test
    void foodEffectsGoOnWhoeverEatsIt() {
        // Amplifier 1 is stored on the apple, and consuming it applies Regeneration to the eater.
        ItemStack apple = store(new ItemStack(Material.APPLE), PotionEffectType.REGENERATION, 100, 1);
        server.fire(new PlayerItemConsumeEvent(player, apple));
        assertTrue(player.hasPotionEffect(PotionEffectType.REGENERATION));
    }
}
