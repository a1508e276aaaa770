// Stand-in for Minecraft's DataComponentType: the kind of one piece of data on an item stack.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
