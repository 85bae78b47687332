/*
 * Edits lore on a sword that already stores two effects, whose lines the plug-in keeps at the top
 * of the lore. Indexes given to set, insert and delete count only the user lines below them. clear
 * and delete never remove the effect lines. Replies carry no PREFIX.
 */
package me.dordeno.uberenchant;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** /uber lore on a sword that stores two effects: user lines count from below the effect lines. */
class LoreActionTest extends ServerTest {

    /**
     * Speed comes first because its Effects value is higher. The number shown is the amplifier,
     * and the duration is ticks divided by 20: 600 ticks gives 30.0s, and 3700 ticks gives 185s,
     * shown as 3m 05.0s.
     */
    private static final List<String> EFFECT_LINES = List.of("Speed 1 (0d 0h 0m 30.0s)", "Poison 0 (0d 0h 3m 05.0s)");

    @BeforeEach
    void storeEffects() {
        player.setOp(true);
        store(held(), PotionEffectType.POISON, 3700, 0);
        store(held(), PotionEffectType.SPEED, 600, 1);
    }

    private List<String> lore() {
        return held().getItemMeta().getLore();
    }

    @Test
    void editsCountFromBelowTheEffectLines() {
        type("/uber lore add stray");
        type("/uber lore clear");
        // clear removes only the user line added just before it.
        assertEquals(EFFECT_LINES, lore());
        type("/uber lore add &bone");
        type("/uber lore add three");
        type("/uber lore set 1 two");
        type("/uber lore insert 1 between");
        type("/uber lore delete 0");
        // Trace of the user lines: add gives [§bone, three], set 1 gives [§bone, two], insert 1
        // gives [§bone, between, two], and delete 0 leaves [between, two].
        assertEquals(List.of(EFFECT_LINES.get(0), EFFECT_LINES.get(1), "between", "two"), lore());
    }

    @Test
    void deletingTheLastUserLineKeepsTheEffectLines() {
        type("/uber lore clear");
        type("/uber lore add only");
        assertEquals("§aSuccessfully Removed Some Lore!", type("/uber lore delete 0"));
        // Deleting the only user line keeps both effect lines.
        assertEquals(EFFECT_LINES, lore());
        // The effect lines do not count as lore to remove.
        assertEquals("§cNo Lore To Remove!", type("/uber lore delete 0"));
    }

    @Test
    void refusesBadLinesAndMissingArguments() {
        type("/uber lore clear");
        // set needs an existing user line, and the effect lines do not count.
        assertEquals("§cNo Lore To Set!", type("/uber lore set 0 text"));
        type("/uber lore add one");
        type("/uber lore add two");
        // With two user lines the valid indexes are 0 and 1.
        assertEquals("§cLine Does Not Exist!", type("/uber lore delete 2"));
        assertEquals("§cLine Must Be A Whole Number!", type("/uber lore set x text"));
        // insert words its number error differently from set.
        assertEquals("§cLine Must Be A Number!", type("/uber lore insert x text"));
        assertEquals("§cInsufficient Arguments!", type("/uber lore add"));
        assertEquals("§cInsufficient Arguments!", type("/uber lore set 0"));
    }
}
