// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean contains(String key) { return values.containsKey(key); }
    public void putInt(String key, int value) { values.put(key, value); }
    public void m_128405_(String key, int value) { putInt(key, value); }
    public void putLong(String key, long value) { values.put(key, value); }
    public void m_128356_(String key, long value) { putLong(key, value); }
    public void putDouble(String key, double value) { values.put(key, value); }
    public void m_128347_(String key, double value) { putDouble(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, (byte) (value ? 1 : 0)); }
    public void m_128379_(String key, boolean value) { putBoolean(key, value); }
    public void putString(String key, String value) { values.put(key, value); }
    /**
     * This stub keeps the UUID object itself, where the game stores it as an array of four ints.
     */
    public void putUUID(String key, UUID value) { values.put(key, value); }
    public void put(String key, CompoundTag value) { values.put(key, value); }

    private Number number(String key) { return values.get(key) instanceof Number number ? number : 0; }
    public int getInt(String key) { return number(key).intValue(); }
    public long getLong(String key) { return number(key).longValue(); }
    public double getDouble(String key) { return number(key).doubleValue(); }
    public boolean getBoolean(String key) { return number(key).byteValue() != 0; }
    public String getString(String key) { return values.get(key) instanceof String text ? text : ""; }
    public UUID getUUID(String key) { return (UUID) values.get(key); }
    public CompoundTag getCompound(String key) { return values.get(key) instanceof CompoundTag tag ? tag : new CompoundTag(); }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((key, value) -> copy.values.put(key, value instanceof CompoundTag tag ? tag.copy() : value));
        return copy;
    }

    @Override
    public boolean equals(Object other) { return other instanceof CompoundTag tag && values.equals(tag.values); }

    @Override
    public int hashCode() { return values.hashCode(); }

    @Override
    public String toString() { return values.toString(); }
}
