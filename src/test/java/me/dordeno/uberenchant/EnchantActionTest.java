package me.dordeno.uberenchant;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.bukkit.enchantments.Enchantment;
import org.junit.jupiter.api.Test;

class EnchantActionTest extends ServerTest {

    @Test
    void operatorAddsAnEnchantment() {
        player.setOp(true);
        type("/uber enchant add sharpness 5");
        assertEquals(5, held().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
    }
}
