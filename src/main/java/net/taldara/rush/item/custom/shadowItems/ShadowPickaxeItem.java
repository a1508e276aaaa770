/*
 * Pickaxe form of the shadow tool set; using it on the server grants Haste and plays a beacon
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

public class ShadowPickaxeItem extends ShadowItem {
    public ShadowPickaxeItem(Item.Properties settings) {
        // Netherite pickaxe with 1 attack damage and -2.8 attack speed; its 300 use cooldown, the
        // longest of the four forms, equals SHADOW_PICKAXE_COOLDOWN.
        super(settings.pickaxe(ToolMaterial.NETHERITE, 1f, -2.8f)
                .useCooldown(300f)
        );
    }

    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {
        if (world instanceof ServerLevel serverWorld)  {
            // Haste IV (amplifier 3) for 1200 ticks, one minute, ambient and shown; on the client
            // this block is skipped and only SUCCESS is returned.
            user.addEffect(new MobEffectInstance(MobEffects.HASTE, 1200, 3, true, true));
            serverWorld.playSound(user, user.getX(), user.getY(), user.getZ(), SoundEvents.BEACON_ACTIVATE, SoundSource.PLAYERS);
        }
        return InteractionResult.SUCCESS;
    }


}
