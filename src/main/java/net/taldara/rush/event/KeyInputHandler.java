/*
 * Binds mouse button 3 to a shadow swap and, on the client, sends a ShadowSwapPayload to the
 * server for each press. register() creates the mapping before it hooks the tick listener, because
 * that listener reads shadowSwapKey and would fail on null otherwise.
 */
package net.taldara.rush.event;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.taldara.rush.Rush;
import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class KeyInputHandler {
    public static final String KEY_CATEGORY_RUSH = "key.category.rush.item_keybinds";
    public static final KeyMapping.Category RUSH_CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath(Rush.MOD_ID, "item_keybinds"));

    public static final String KEY_SHADOW_SWAP = "key.rush.shadow_swap";

    public static KeyMapping shadowSwapKey;
    public static KeyMapping leapKey;


    public static void registerKeyInputs() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            assert client.player != null;
            // consumeClick takes one queued press per call, so three presses in one tick send one
            // payload now and one on each of the next two ticks.
            if (shadowSwapKey.consumeClick()) {
                ClientPlayNetworking.send(new ShadowSwapPayload());
            }
        });
    }
    public static void register() {

        shadowSwapKey = KeyBindingHelper.registerKeyBinding(new KeyMapping(
                KEY_SHADOW_SWAP,
                InputConstants.Type.MOUSE,
                3,
                RUSH_CATEGORY
        ));

        registerKeyInputs();
    }
}
