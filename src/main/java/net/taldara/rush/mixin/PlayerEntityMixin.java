/*
 * Adds a scythe dash bar to class_1657 and refills it at the end of each method_5773 call until it
 * reaches 600. ScytheDashPlayer exposes getters for the bar and its maximum, plus a setter for the
 * bar.
 */
package net.taldara.rush.mixin;

import net.taldara.rush.util.ScytheDashPlayer;
import net.minecraft.class_1657;
import net.minecraft.class_3417;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1657.class)
public abstract class PlayerEntityMixin implements ScytheDashPlayer {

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

    @Inject(method = "method_5773", at = @At("TAIL"))
    private void tickScytheDash(CallbackInfo ci) {
        // The bar gains 4 per call, so from 0 it is full after 150 calls and the equality check
        // fires. A value set to something other than a multiple of 4, such as 598, steps to 602
        // instead, plays no sound and stops rising.
        if (scytheDashBar < maxScytheDashBar) {
            class_1657 player = (class_1657) (Object) this;
            scytheDashBar += 4;
            if (scytheDashBar == maxScytheDashBar) {
                // The sound plays only when method_73183().method_8608() returns true.
                if (player.method_73183().method_8608())
                    player.method_5783(class_3417.field_15074, 0.8f, 0.5f);
            }
        }
    }
}
