/*
 * Looping elytra wind sound that follows the client player while RushClient's air-mobility flag is
 * set. Each tick it scales volume and pitch with speed, and it stops itself when the flag clears
 * or the player is removed.
 */
package net.taldara.rush.client;

import net.taldara.rush.RushClient;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.resources.sounds.AbstractTickableSoundInstance;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;

public class AirMobilitySoundInstance extends AbstractTickableSoundInstance {
    private final LocalPlayer player;

    public AirMobilitySoundInstance(LocalPlayer player) {
        super(SoundEvents.ELYTRA_FLYING, SoundSource.PLAYERS, SoundInstance.createUnseededRandom());
        this.player = player;
        this.looping = true;
        this.delay = 0;
        this.volume = 0.1f;
        this.pitch = 1.0f;
    }

    @Override
    public void tick() {
        if (this.player.isRemoved() || !RushClient.isAirDragReduced) {
            this.stop();
            return;
        }

        this.x = (float) this.player.getX();
        this.y = (float) this.player.getY();
        this.z = (float) this.player.getZ();

        float velocity = (float) this.player.getDeltaMovement().length();

        if (velocity >= 0.01f) {
            // Speed 0.6 gives volume 0.2 and pitch 0.8; speed 1.2 gives volume 0.4 and pitch 1.0;
            // volume tops out at 0.5 from speed 1.5 upward, while below 0.01 it is muted and the
            // last pitch is kept.
            this.volume = Mth.clamp(velocity/1.5f, 0.0f, 1.0f) / 2;
            this.pitch = Mth.clamp(velocity/1.2f, 0.8f, 1.3f);
        } else {
            this.volume = 0f;
        }
    }
}
