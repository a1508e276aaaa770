// Stand-in for Minecraft's Blocks: air, which fills every position nothing was set in.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block();
}
