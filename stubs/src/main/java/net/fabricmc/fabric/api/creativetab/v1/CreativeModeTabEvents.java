// Stand-in for Fabric API's CreativeModeTabEvents: per tab, an event that may add to that tab's items.
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public final class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> MODIFY_OUTPUT = new HashMap<>();

    public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
        return MODIFY_OUTPUT.computeIfAbsent(tab, key -> new Event<>(listeners -> output -> listeners.forEach(listener -> listener.modifyOutput(output))));
    }

    public interface ModifyOutput {
        void modifyOutput(CreativeModeTab.Output output);
    }
}
