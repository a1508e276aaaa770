// Stand-in for Minecraft's KeyMapping: a named binding that counts presses until the game consumes them.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.resources.Identifier;

public class KeyMapping {
    /** The registered mappings by name; the host's input reaches only these. */
    public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
    public final String name;
    public final InputConstants.Type type;
    public final int code;
    public final Category category;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int code, Category category) {
        this.name = name;
        this.type = type;
        this.code = code;
        this.category = category;
    }

    /** The host's input: one press of a key or button. */
    public static void click(InputConstants.Type type, int code) {
        for (KeyMapping mapping : ALL.values()) {
            if (mapping.type == type && mapping.code == code) mapping.clickCount++;
        }
    }

    public boolean consumeClick() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) {
            return new Category(id);
        }
    }
}
