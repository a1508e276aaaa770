// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers, and sending to the server in the same JVM.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistry.clientboundPlay().registerReceiver(type, handler);
    }

    /** Hands the payload to the server's receiver with the server's player on the other end of this client's connection. */
    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void send(T payload) {
        PayloadTypeRegistry registry = PayloadTypeRegistry.serverboundPlay();
        T received = registry.transfer(payload);
        var handler = (ServerPlayNetworking.PlayPayloadHandler<T>) registry.receiver(payload.type());
        ServerPlayer player = Minecraft.getInstance().player.connection.serverPlayer();
        // The server's receiver runs at once, on this thread. Fabric API instead sends the packet
        // over the connection, so the receiver runs later.
        if (handler != null) handler.receive(received, new ServerPlayNetworking.Context(player, player.level().getServer()));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client, LocalPlayer player) {
    }
}
