// Stand-in for Minecraft's Abilities: here only whether the player is flying.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean flying;
}
