package net.taldara.rush;

import net.fabricmc.loader.Loader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.taldara.rush.util.ScytheDashPlayer;

/**
 * Boots the mod once through the loader stand-in, as the game starts, and gives each test a fresh
 * single-player world: a server level with its player, and the client's level with its player.
 */
class World {
    final ServerLevel serverLevel = new ServerLevel(new MinecraftServer());
    final ServerPlayer serverPlayer = new ServerPlayer(serverLevel);
    final Level clientLevel = new Level(true);
    /**
     * The connection wraps the server player, so payloads the client sends are handled for that
     * player.
     */
    final LocalPlayer player = new LocalPlayer(clientLevel, new ClientPacketListener(serverPlayer));

    World() {
        // Runs for every world; the shared client is then pointed at this world's player.
        Loader.boot();
        Minecraft client = Minecraft.getInstance();
        client.player = player;
        // The client and RushClient's flag are shared between tests, so earlier sounds and air
        // mobility would carry over without this reset.
        client.getSoundManager().playing.clear();
        RushClient.isAirDragReduced = false;
    }

    /** Puts a stack of the item in the player's main hand and returns it. */
    static ItemStack hold(Player player, Item item) {
        ItemStack stack = new ItemStack(item);
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    /**
     * Players implement ScytheDashPlayer only through the mixin; without it this cast throws.
     */
    static ScytheDashPlayer dash(Player player) {
        return (ScytheDashPlayer) player;
    }
}
