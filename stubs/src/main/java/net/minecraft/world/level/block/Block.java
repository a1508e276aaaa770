// Stand-in for Minecraft's Block: a block with its item form.
package net.minecraft.world.level.block;

import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    /**
     * Each block gets a fresh item, so Blocks.AIR.asItem() is not Items.AIR as in Minecraft.
     */
    private final Item item = new Item(new Item.Properties());
    private final BlockState defaultState = new BlockState(this);

    public Item asItem() {
        return item;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }
}
