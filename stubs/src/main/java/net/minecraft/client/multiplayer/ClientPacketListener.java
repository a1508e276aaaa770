// Stand-in for Minecraft's ClientPacketListener: the client's connection, which in one JVM leads to the server's player.
package net.minecraft.client.multiplayer;

import net.minecraft.server.level.ServerPlayer;

public record ClientPacketListener(ServerPlayer serverPlayer) {
}
