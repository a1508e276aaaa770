// Stand-in for Minecraft's SoundManager: the sounds playing; each tick updates the tickable ones and drops those that stopped.
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;

public class SoundManager {
    public final List<SoundInstance> playing = new ArrayList<>();

    public void play(SoundInstance sound) {
        playing.add(sound);
    }

    public void tick() {
        for (SoundInstance sound : List.copyOf(playing)) {
            if (sound instanceof AbstractTickableSoundInstance tickable) {
                tickable.tick();
                if (tickable.isStopped()) playing.remove(sound);
            }
        }
    }
}
