package net.taldara.rush.event;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;

public class KeyInputHandler {
    public static final String KEY_CATEGORY_RUSH = "key.category.rush.item_keybinds";
    /**
     * Category identifier is "rush:item_keybinds"; bindings registered with RUSH_CATEGORY are
     * grouped under it.
     */
    public static final class_304.class_11900 RUSH_CATEGORY = class_304.class_11900.method_74698(class_2960.method_60655("rush", "item_keybinds"));

    public static final String KEY_SHADOW_SWAP = "key.rush.shadow_swap";

    public static class_304 shadowSwapKey;
    public static class_304 leapKey;


    public static void registerKeyInputs() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            assert client.field_1724 != null;
            // Fires once per press, so holding the key does not resend the payload every tick.
            if (shadowSwapKey.method_1436()) {
                // The swap itself runs on the receiving side of ShadowSwapPayload; this tick
                // handler only sends the request.
                ClientPlayNetworking.send(new ShadowSwapPayload());
            }
        });
    }
    public static void register() {

        // Must run before the tick handler is registered, since the handler reads shadowSwapKey on
        // every tick.
        shadowSwapKey = KeyBindingHelper.registerKeyBinding(new class_304(
                KEY_SHADOW_SWAP,
                class_3675.class_307.field_1672,
                3,
                RUSH_CATEGORY
        ));

        registerKeyInputs();
    }
}
