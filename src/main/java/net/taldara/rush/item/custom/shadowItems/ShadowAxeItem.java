/*
 * Axe form of the shadow tool set; using it on the server grants Strength and plays a beacon
 * sound.
 */
package net.taldara.rush.item.custom.shadowItems;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.level.Level;

public class ShadowAxeItem extends ShadowItem {
    public ShadowAxeItem(Item.Properties settings) {
        // Netherite axe with 5 attack damage and -3 attack speed; its 90 use cooldown equals
        // SHADOW_AXE_COOLDOWN, which swap scales when it passes the cooldown to the next form.
        super(settings.axe(ToolMaterial.NETHERITE, 5f, -3f).useCooldown(90f));
    }


    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {
        if (world instanceof ServerLevel serverWorld)  {
            // Strength IV (amplifier 3) for 200 ticks, ten seconds, ambient and shown; on the
            // client this block is skipped and only SUCCESS is returned.
            user.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 200, 3, true, true));
            serverWorld.playSound(user, user.getX(), user.getY(), user.getZ(), SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS);
        }
        return InteractionResult.SUCCESS;
    }


}
