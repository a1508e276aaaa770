// Stand-in for Minecraft's ClientInput: the movement input, x strafe and y forward.
package net.minecraft.client.player;

import net.minecraft.world.phys.Vec2;

public class ClientInput {
    public Vec2 moveVector = Vec2.ZERO;

    public Vec2 getMoveVector() {
        return moveVector;
    }
}
