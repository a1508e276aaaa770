// Stand-in for Fabric Loader: reads fabric.mod.json from the classpath and runs its main, then its client entrypoints.
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Arrays;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.player.Player;

/**
 * Runs fabric.mod.json's main then client entrypoints through public no-argument constructors;
 * unlike Fabric Loader, a missing main or client list throws, and entrypoints given as objects or
 * as Class::member references fail.
 */
public final class Loader {
    private static boolean booted;

    public static JsonObject modJson() {
        try (Reader reader = new InputStreamReader(ClassLoader.getSystemResourceAsStream("fabric.mod.json"))) {
            return new JsonParser().parse(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
    }

    /** Runs the entrypoints once, as the game starts. */
    public static synchronized void boot() {
        if (booted) return;
        booted = true;
        JsonObject entrypoints = modJson().getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
        for (JsonElement client : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(client)).onInitializeClient();
    }

    private static Object create(JsonElement className) {
        try {
            return Class.forName(className.getAsString()).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    public static void main(String[] args) {
        boot();
        System.out.println("Items: " + BuiltInRegistries.ITEM.keySet());
        System.out.println("Creative tabs: " + BuiltInRegistries.CREATIVE_MODE_TAB.keySet());
        System.out.println("Serverbound payloads: " + PayloadTypeRegistry.serverboundPlay().types());
        System.out.println("Clientbound payloads: " + PayloadTypeRegistry.clientboundPlay().types());
        KeyMapping.ALL.values().forEach(key -> System.out.println("Key mapping: " + key.name + " (" + key.type + " " + key.code + ", " + key.category.id() + ")"));
        System.out.println("Player implements (mixins applied): " + Arrays.toString(Player.class.getInterfaces()));
    }
}
