// Stand-in for Minecraft's client: its player and sound manager; a tick ticks the sounds and runs END_CLIENT_TICK.
package net.minecraft.client;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final SoundManager soundManager = new SoundManager();
    public LocalPlayer player;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public void execute(Runnable task) {
        // Runs the task at once on any thread, whereas Minecraft queues tasks called from other
        // threads.
        task.run();
    }

    public void tick() {
        soundManager.tick();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
