// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.Optional;
import java.util.TreeMap;

public class class_2487 {
    private final TreeMap<String, Object> values = new TreeMap<>();

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        copy.values.putAll(values);
        return copy;
    }

    public void method_10556(String key, boolean value) { values.put(key, value); }

    public void method_10544(String key, long value) { values.put(key, value); }

    public void method_10569(String key, int value) { values.put(key, value); }

    /**
     * A stored value of another type throws here; Minecraft converts numbers.
     */
    public Optional<Boolean> method_10577(String key) { return Optional.ofNullable((Boolean) values.get(key)); }

    public Optional<Long> method_10537(String key) { return Optional.ofNullable((Long) values.get(key)); }

    public Optional<Integer> method_10550(String key) { return Optional.ofNullable((Integer) values.get(key)); }

    /**
     * Prints {key=value} map form; Minecraft prints SNBT.
     */
    @Override
    public String toString() { return values.toString(); }
}
