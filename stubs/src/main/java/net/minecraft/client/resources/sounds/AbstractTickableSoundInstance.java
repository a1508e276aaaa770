// Stand-in for Minecraft's AbstractTickableSoundInstance: a playing sound that updates itself each tick until it stops.
package net.minecraft.client.resources.sounds;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * Offers only getX for position, while Minecraft's class extends AbstractSoundInstance and also
 * gives getY and getZ.
 */
public abstract class AbstractTickableSoundInstance implements SoundInstance {
    protected final SoundEvent sound;
    protected final SoundSource source;
    protected final RandomSource random;
    protected boolean looping;
    protected int delay;
    protected float volume = 1;
    protected float pitch = 1;
    protected double x;
    protected double y;
    protected double z;
    private boolean stopped;

    protected AbstractTickableSoundInstance(SoundEvent sound, SoundSource source, RandomSource random) {
        this.sound = sound;
        this.source = source;
        this.random = random;
    }

    public abstract void tick();

    protected final void stop() {
        stopped = true;
    }

    public boolean isStopped() { return stopped; }
    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public double getX() { return x; }
}
