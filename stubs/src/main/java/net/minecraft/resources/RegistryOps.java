// Stand-in for Minecraft's RegistryOps: DynamicOps that also carry the registries they resolve against.
package net.minecraft.resources;

import java.util.Map;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import net.minecraft.core.HolderLookup;

public class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;
    private final HolderLookup.Provider lookup;

    public RegistryOps(DynamicOps<T> delegate, HolderLookup.Provider lookup) {
        this.delegate = delegate;
        this.lookup = lookup;
    }

    @Override public T createInt(int value) { return delegate.createInt(value); }
    @Override public T createMap(Map<String, T> map) { return delegate.createMap(map); }
    @Override public DataResult<Number> getNumberValue(T input) { return delegate.getNumberValue(input); }
    @Override public DataResult<Map<String, T>> getMap(T input) { return delegate.getMap(input); }
}
