// Stand-in for Minecraft's Slot: one menu slot holding a stack.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
    private ItemStack item;

    public Slot(ItemStack item) {
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    public void setByPlayer(ItemStack item) {
        this.item = item;
    }
}
