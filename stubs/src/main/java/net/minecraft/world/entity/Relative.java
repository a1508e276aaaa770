// Stand-in for Minecraft's Relative: teleport coordinates taken as relative; the mod passes none, so all are absolute.
package net.minecraft.world.entity;

public enum Relative {
}
