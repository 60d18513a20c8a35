// Stand-in for Minecraft 1.20.1: only what the mod calls.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private int read;

    public FriendlyByteBuf writeEnum(Enum<?> value) {
        // Writes only the ordinal's low byte, where Minecraft writes a varint.
        written.write(value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T readEnum(Class<T> type) { return type.getEnumConstants()[written.toByteArray()[read++]]; }
}
