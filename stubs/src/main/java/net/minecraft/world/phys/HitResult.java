// Stand-in for Minecraft's HitResult: what the crosshair or a view ray points at; a plain one is a miss.
package net.minecraft.world.phys;

public class HitResult {
}
