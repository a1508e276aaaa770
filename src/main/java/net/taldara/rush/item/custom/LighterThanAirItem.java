/*
 * Makes a living entity levitate for an effectively unlimited time when the player uses the item
 * on it, renames it and starts an eight-second cooldown. Only the server acts; entities whose
 * custom name isn't one of the two accepted names are refused with an action bar message. The
 * client returns SUCCESS without doing anything.
 */
package net.taldara.rush.item.custom;

import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LighterThanAirItem extends Item {
    /**
     * In seconds; multiplied by 20 below, this gives a 160-tick cooldown.
     */
    int cooldown = 8;

    public LighterThanAirItem(Properties settings) { super(settings); }

    public InteractionResult interactLivingEntity(ItemStack stack, Player user, LivingEntity entity, InteractionHand hand) {
        if (user.level() instanceof ServerLevel serverWorld) {
            // An unnamed entity passes at the first test, so getCustomName is only read when a
            // name exists.
            if(!entity.hasCustomName() || (Objects.equals(entity.getCustomName().getString(), "Dinnerbone") || Objects.equals(entity.getCustomName().getString(), "Grumm"))) {
                // Integer.MAX_VALUE ticks makes the effect last effectively forever, and amplifier
                // 16 is level XVII. The fourth argument marks it ambient and the fifth hides its
                // particles.
                entity.addEffect(new MobEffectInstance(MobEffects.LEVITATION, Integer.MAX_VALUE, 16, true, false));
                // The name is set to the first accepted value, so the same entity passes the check
                // again on later uses.
                entity.setCustomName(Component.nullToEmpty("Dinnerbone"));
                // Sound
                serverWorld.playSound(entity, entity.blockPosition(), SoundEvents.ENDER_DRAGON_FLAP, SoundSource.NEUTRAL);
                // Cooldown
                user.getCooldowns().addCooldown(stack, cooldown*20);
                return InteractionResult.SUCCESS;
            } else {
                user.sendOverlayMessage(Component.nullToEmpty("This entity is strongly bound to this world by a force..."));
                return InteractionResult.FAIL;
            }
        }
        return InteractionResult.SUCCESS;
    }
}
