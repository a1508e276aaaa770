// Stand-in for Minecraft's NbtOps: DynamicOps over NBT tags.
package net.minecraft.nbt;

import java.util.Map;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public class NbtOps implements DynamicOps<Tag> {
    public static final NbtOps INSTANCE = new NbtOps();

    @Override
    public Tag createInt(int value) {
        return new IntTag(value);
    }

    @Override
    public Tag createMap(Map<String, Tag> map) {
        CompoundTag tag = new CompoundTag();
        map.forEach(tag::put);
        return tag;
    }

    @Override
    public DataResult<Number> getNumberValue(Tag input) {
        // Only IntTag counts as a number here, while Minecraft's NbtOps accepts every numeric tag.
        return input instanceof IntTag number ? DataResult.success(number.value()) : DataResult.error("Not a number: " + input);
    }

    @Override
    public DataResult<Map<String, Tag>> getMap(Tag input) {
        return input instanceof CompoundTag compound ? DataResult.success(compound.entries()) : DataResult.error("Not a map: " + input);
    }
}
