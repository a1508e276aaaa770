// Stand-in for Minecraft's ItemUseAnimation: how a player holds an item in use.
package net.minecraft.world.item;

public enum ItemUseAnimation {
    /**
     * Lacks Minecraft's other animations, so TOOT_HORN's ordinal differs.
     */
    NONE, TOOT_HORN
}
