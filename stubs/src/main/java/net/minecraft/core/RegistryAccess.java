// Stand-in for Minecraft's RegistryAccess: the registries a player's world can reach.
package net.minecraft.core;

public interface RegistryAccess extends HolderLookup.Provider {
    RegistryAccess EMPTY = new RegistryAccess() {};
}
