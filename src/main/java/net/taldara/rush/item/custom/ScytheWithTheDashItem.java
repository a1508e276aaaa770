/*
 * Lets the holder dash along their look direction for as long as they hold use, drawing on a dash
 * bar reached through the ScytheDashPlayer interface on the user. use starts the held use and
 * plays a sound on the server. Each tick, onUseTick checks the bar: while it holds at least 20,
 * the client sets the user's velocity and both sides spend from the bar and clear fall distance.
 * Once the bar is below 20, use is released and the item gets a two-second cooldown. As a weapon
 * it is built as a netherite sword.
 */
package net.taldara.rush.item.custom;

import net.taldara.rush.Rush;
import net.taldara.rush.util.ScytheDashPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

public class ScytheWithTheDashItem extends Item {
    public ScytheWithTheDashItem(Properties settings) { super(settings
            .sword(ToolMaterial.NETHERITE, 3f, -2.4f)
            .attributes(ItemAttributeModifiers.builder()
                    .add(
                            Attributes.FALL_DAMAGE_MULTIPLIER,
                            new AttributeModifier(Identifier.fromNamespaceAndPath(Rush.MOD_ID, "fall_damage_modifier"),
                                    0f, AttributeModifier.Operation.ADD_VALUE),
                            EquipmentSlotGroup.HAND
                    )
                    .build())
    ); }

    @Override public InteractionResult use(Level world, Player user, InteractionHand hand) {
        user.startUsingItem(hand);
        if(world instanceof ServerLevel serverWorld) serverWorld.playSound(user, user.getX(), user.getY(), user.getZ(),
                SoundEvents.SAND_BREAK, SoundSource.PLAYERS, 1f, 0.8f);
        return InteractionResult.SUCCESS;
    }

    @Override public int getUseDuration(ItemStack stack, LivingEntity user) {
        // 72000 ticks is an hour, far longer than any dash, so in practice use ends when the bar
        // runs short or the player lets go.
        return 72000;
    }

    @Override public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.TOOT_HORN;
    }

    @Override public void onUseTick(Level world, LivingEntity user, ItemStack stack, int remainingUseTicks) {
        float speedMultiplier = 0.8f;
        int dashBarConsumption = 20;
        // The user must implement ScytheDashPlayer, and on the release path must also be a Player,
        // or these casts throw ClassCastException.
        ScytheDashPlayer scytheDashPlayer = (ScytheDashPlayer) user;

        if(scytheDashPlayer.rush_1_21_11$getScytheDashBar() >= dashBarConsumption) {
            // Set speed
            if (world instanceof ServerLevel serverWorld) {
                // On the server this takes one point and the shared step below takes 20 more, 21
                // per tick. From a bar of 60 the ticks go 60 to 39, then 39 to 18, and at 18 use
                // ends.
                scytheDashPlayer.rush_1_21_11$setScytheDashBar(scytheDashPlayer.rush_1_21_11$getScytheDashBar() - 1);
                serverWorld.sendParticles(ParticleTypes.CLOUD, user.getX(), user.getY() + 0.5, user.getZ(), 2, 0.1, 0.1, 0.1, 0.02);
            } else {
                // Velocity is replaced rather than added to, so each tick moves the user at 0.8
                // blocks per tick where the head points, whatever their earlier speed.
                user.setDeltaMovement(user.getHeadLookAngle().scale(speedMultiplier));
            }

            // Functionality, info
            scytheDashPlayer.rush_1_21_11$setScytheDashBar(scytheDashPlayer.rush_1_21_11$getScytheDashBar() - dashBarConsumption);
            // Clearing fall distance on every dash tick means the height fallen before or during
            // the dash isn't counted on landing.
            user.fallDistance = 0f;
            user.needsSync = true;
        } else {
            // Functionality, info
            user.releaseUsingItem();
            ((Player)user).getCooldowns().addCooldown(stack, 40);
        }
    }
}
