// Stand-in for Bukkit's PersistentDataType: turns a complex value into the primitive that is stored, and back.
package org.bukkit.persistence;

public interface PersistentDataType<T, Z> {

    Class<T> getPrimitiveType();

    Class<Z> getComplexType();

    T toPrimitive(Z complex, PersistentDataAdapterContext context);

    Z fromPrimitive(T primitive, PersistentDataAdapterContext context);

    /**
     * Only integer arrays here; Bukkit also defines types for the other primitives and strings.
     */
    PersistentDataType<int[], int[]> INTEGER_ARRAY = new PersistentDataType<>() {
        @Override
        public Class<int[]> getPrimitiveType() {
            return int[].class;
        }

        @Override
        public Class<int[]> getComplexType() {
            return int[].class;
        }

        @Override
        public int[] toPrimitive(int[] complex, PersistentDataAdapterContext context) {
            return complex.clone();
        }

        @Override
        public int[] fromPrimitive(int[] primitive, PersistentDataAdapterContext context) {
            return primitive.clone();
        }
    };
}
