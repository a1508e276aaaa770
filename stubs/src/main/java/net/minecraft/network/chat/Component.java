// Stand-in for Minecraft's Component: a piece of text (a translatable one keeps its key).
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component translatable(String key) {
        return new Component(key);
    }

    public static Component nullToEmpty(String text) {
        return new Component(text == null ? "" : text);
    }
}
