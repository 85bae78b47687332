/*
 * Lets Bukkit persistent data containers store an EffectTest as an int array: writes take the
 * array from getMeta, and reads build an EffectTest from the stored array.
 */
package me.dordeno.uberenchant.utils.data;

import org.bukkit.persistence.PersistentDataAdapterContext;
import org.bukkit.persistence.PersistentDataType;

public class EffectData implements PersistentDataType<int[], EffectTest> {

    @Override
    public Class<int[]> getPrimitiveType() {
        return int[].class;
    }

    @Override
    public Class<EffectTest> getComplexType() {
        return EffectTest.class;
    }

    @Override
    public int[] toPrimitive(EffectTest complex, PersistentDataAdapterContext context) {
        return complex.getMeta();
    }

    @Override
    public EffectTest fromPrimitive(int[] primitive, PersistentDataAdapterContext context) {
        // Each read creates a new EffectTest rather than reusing an earlier instance.
        return new EffectTest(primitive);
    }
}
