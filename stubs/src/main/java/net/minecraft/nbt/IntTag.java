// Stand-in for Minecraft's IntTag: an NBT integer.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    @Override
    public Tag copy() {
        return this;
    }
}
