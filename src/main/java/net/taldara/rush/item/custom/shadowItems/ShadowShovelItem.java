/*
 * Shovel form of the shadow tool set; using it on the server grants Fire Resistance and plays a
 * beacon sound.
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

public class ShadowShovelItem extends ShadowItem {
    public ShadowShovelItem(Item.Properties settings) {
        // Netherite shovel with 1.5 attack damage and -3 attack speed; its 60 use cooldown, the
        // shortest of the four forms, equals SHADOW_SHOVEL_COOLDOWN.
        super(settings.shovel(ToolMaterial.NETHERITE, 1.5f, -3f)
                .useCooldown(60f)
        );
    }

    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {
        if (world instanceof ServerLevel serverWorld)  {
            // Fire Resistance at amplifier 1 for 300 ticks, fifteen seconds, ambient and shown; on
            // the client this block is skipped and only SUCCESS is returned.
            user.addEffect(new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 300, 1, true, true));
            serverWorld.playSound(user, user.getX(), user.getY(), user.getZ(), SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS);
        }
        return InteractionResult.SUCCESS;
    }


}
