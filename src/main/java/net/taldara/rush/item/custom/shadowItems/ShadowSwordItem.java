/*
 * Sword form of the shadow tool set; using it on the server grants Resistance and plays a beacon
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

public class ShadowSwordItem extends ShadowItem {
    public ShadowSwordItem(Item.Properties settings) {
        // Netherite sword with 3 attack damage and -2.4 attack speed; its 90 use cooldown equals
        // SHADOW_SWORD_COOLDOWN, which swap scales for the axe.
        super(settings.sword(ToolMaterial.NETHERITE, 3f, -2.4f).useCooldown(90f));
    }


    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {
        if (world instanceof ServerLevel serverWorld)  {
            // Resistance III (amplifier 2) for 200 ticks, ten seconds, ambient and shown; on the
            // client this block is skipped and only SUCCESS is returned.
            user.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, 200, 2, true, true));
            serverWorld.playSound(user, user.getX(), user.getY(), user.getZ(), SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS);
        }
        return InteractionResult.SUCCESS;
    }
}
