// Stand-in for Minecraft's CommandBlock.
package net.minecraft.world.level.block;

public class CommandBlock extends Block {
}
