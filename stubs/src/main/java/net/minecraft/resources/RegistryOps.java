// Stand-in for Minecraft's RegistryOps: DynamicOps made from the registries; the stand-in's codecs need no registry, so it passes each call on.
package net.minecraft.resources;

import java.util.Map;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

public class RegistryOps<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;

    public RegistryOps(DynamicOps<T> delegate) {
        this.delegate = delegate;
    }

    @Override public T createInt(int value) { return delegate.createInt(value); }
    @Override public T createMap(Map<String, T> map) { return delegate.createMap(map); }
    @Override public DataResult<Number> getNumberValue(T input) { return delegate.getNumberValue(input); }
    @Override public DataResult<Map<String, T>> getMap(T input) { return delegate.getMap(input); }
}
