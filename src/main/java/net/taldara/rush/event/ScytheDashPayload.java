/*
 * Empty packet identified as rush:scythe_dash and used in both directions: the server receives it
 * as a dash request and sends the same payload back. The unit codec writes no bytes and always
 * decodes to one fixed instance.
 */
package net.taldara.rush.event;

import net.taldara.rush.Rush;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;

public record ScytheDashPayload() implements CustomPacketPayload {

    public static final Type<ScytheDashPayload> ID = new Type<>(Identifier.fromNamespaceAndPath(Rush.MOD_ID, "scythe_dash"));

    public static final StreamCodec<RegistryFriendlyByteBuf, ScytheDashPayload> CODEC =
            StreamCodec.unit(new ScytheDashPayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return ID;
    }

}
