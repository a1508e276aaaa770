// Stand-in for Minecraft's ItemEnchantments: enchantment ids and their levels, with a codec over DynamicOps.
package net.minecraft.world.item.enchantment;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public record ItemEnchantments(Map<String, Integer> levels) {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(Map.of());

    public static final Codec<ItemEnchantments> CODEC = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, ItemEnchantments input) {
            Map<String, T> map = new LinkedHashMap<>();
            input.levels.forEach((id, level) -> map.put(id, ops.createInt(level)));
            return DataResult.success(ops.createMap(map));
        }

        @Override
        public <T> DataResult<ItemEnchantments> parse(DynamicOps<T> ops, T input) {
            return ops.getMap(input).map(map -> {
                Map<String, Integer> levels = new LinkedHashMap<>();
                // Non-numeric levels are dropped and any int is kept; Minecraft's codec errors
                // unless each level is from 1 to 255.
                map.forEach((id, level) -> ops.getNumberValue(level).result().ifPresent(number -> levels.put(id, number.intValue())));
                return new ItemEnchantments(levels);
            });
        }
    };
}
