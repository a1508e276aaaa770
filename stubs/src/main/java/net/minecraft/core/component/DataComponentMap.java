// Stand-in for Minecraft's DataComponentMap: the data components an item stack has.
package net.minecraft.core.component;

import java.util.Map;

public record DataComponentMap(Map<DataComponentType<?>, Object> map) {
    public boolean has(DataComponentType<?> type) {
        return map.get(type) != null;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) {
        return (T) map.get(type);
    }
}
