// Stand-in for Fabric API's KeyBindingHelper: registers a key mapping so the host's input reaches it.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
    public static KeyMapping registerKeyBinding(KeyMapping mapping) {
        // A repeated name silently replaces the earlier mapping here, while Fabric API throws on a
        // second key binding with the same name.
        KeyMapping.ALL.put(mapping.name, mapping);
        return mapping;
    }
}
