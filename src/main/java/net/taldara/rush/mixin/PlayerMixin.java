/*
 * Adds a scythe dash bar to every player that refills at the end of each tick and is exposed
 * through the ScytheDashPlayer accessors.
 */
package net.taldara.rush.mixin;

import net.taldara.rush.util.ScytheDashPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Player;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Player.class)
public abstract class PlayerMixin implements ScytheDashPlayer {
    @Unique
    private int scytheDashBar = 0;
    @Unique
    private int maxScytheDashBar = 600;

    @Override
    public int rush_1_21_11$getScytheDashBar() {
        return scytheDashBar;
    }

    @Override
    public int rush_1_21_11$getMaxScytheDashBar() {
        return maxScytheDashBar;
    }

    @Override
    public void rush_1_21_11$setScytheDashBar(int ticks) {
        scytheDashBar = ticks;
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void tickScytheDash(CallbackInfo ci) {
        if (scytheDashBar < maxScytheDashBar) {
            Player player = (Player)(Object)this;
            // The bar refills by 4 per tick, so an empty bar reaches the 600 cap after 150 ticks.
            scytheDashBar += 4;

            // The sound needs an exact hit on the cap and plays only on the client; a bar set to
            // 598 steps to 602 and stays silent.
            if (scytheDashBar == maxScytheDashBar && player.level().isClientSide()) {
                player.playSound(SoundEvents.SAND_BREAK, 0.8f, 0.5f);
            }
        }
    }
}
