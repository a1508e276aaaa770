// Stand-in for Minecraft's ClickAction: a left (primary) or right (secondary) click in a menu.
package net.minecraft.world.inventory;

public enum ClickAction {
    PRIMARY, SECONDARY
}
