// Stand-in for Minecraft's LocalPlayer: the client's player, with its input and connection.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
    public final ClientInput input = new ClientInput();
    public final ClientPacketListener connection;

    public LocalPlayer(Level level, ClientPacketListener connection) {
        super(level);
        this.connection = connection;
    }
}
