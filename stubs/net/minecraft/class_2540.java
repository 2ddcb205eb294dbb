// Stand-in for Minecraft's PacketByteBuf, over a netty buffer.
package net.minecraft;

import io.netty.buffer.ByteBuf;

public class class_2540 {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    public ByteBuf writeInt(int value) { return parent.writeInt(value); }

    public int readInt() { return parent.readInt(); }

    public ByteBuf writeBoolean(boolean value) { return parent.writeBoolean(value); }

    public boolean readBoolean() { return parent.readBoolean(); }

    public ByteBuf writeFloat(float value) { return parent.writeFloat(value); }

    public float readFloat() { return parent.readFloat(); }

    public class_2540 method_10817(Enum<?> value) {
        // Writes a four-byte int, whereas Minecraft writes the ordinal as a VarInt.
        parent.writeInt(value.ordinal());
        return this;
    }

    public <T extends Enum<T>> T method_10818(Class<T> type) {
        return type.getEnumConstants()[parent.readInt()];
    }
}
