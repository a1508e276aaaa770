// Stand-in for Fabric API's ServerPlayNetworking: the server's receivers, and sending to the client in the same JVM.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ServerPlayNetworking {
    public static <T extends CustomPacketPayload> boolean registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        return PayloadTypeRegistry.serverboundPlay().registerReceiver(type, handler);
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void send(ServerPlayer player, T payload) {
        PayloadTypeRegistry registry = PayloadTypeRegistry.clientboundPlay();
        // The player argument is ignored because the one client here receives the payload. Fabric
        // API sends it to that player's connection.
        T received = registry.transfer(payload);
        var handler = (ClientPlayNetworking.PlayPayloadHandler<T>) registry.receiver(payload.type());
        Minecraft client = Minecraft.getInstance();
        if (handler != null) handler.receive(received, new ClientPlayNetworking.Context(client, client.player));
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(ServerPlayer player, MinecraftServer server) {
    }
}
