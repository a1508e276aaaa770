/*
 * Empty client-to-server packet identified as rush:shadow_swap; on receipt, the server swaps a
 * shadow item held in the sender's main hand. The unit codec carries no data, so the request holds
 * nothing beyond its type.
 */
package net.taldara.rush.event;

import net.taldara.rush.Rush;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ShadowSwapPayload() implements CustomPacketPayload {

    public static final Type<ShadowSwapPayload> ID = new CustomPacketPayload.Type<>(Identifier.fromNamespaceAndPath(Rush.MOD_ID, "shadow_swap"));
    public static final StreamCodec<RegistryFriendlyByteBuf, ShadowSwapPayload> CODEC = StreamCodec.unit(new ShadowSwapPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }
}
