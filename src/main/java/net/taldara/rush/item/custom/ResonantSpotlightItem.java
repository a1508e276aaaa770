/*
 * Works both as a melee weapon and as a held beam. After a hit, the server slows and blinds the
 * target and shows crit particles on it, while both sides play an anvil and a crit sound. Holding
 * use keeps the item in use for up to 60 ticks. Once about ten ticks have passed, each tick looks
 * for an entity under the user's view within reach. If one is found, the server hurts it by one
 * point as a mob attack from the user, and both sides play sounds at the user and the target.
 */
package net.taldara.rush.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ProjectileUtil;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ResonantSpotlightItem extends Item {
    public ResonantSpotlightItem(Properties settings) { super(settings); }

    @Override public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        Level world = attacker.level();
        BlockPos attackerBlockPos = attacker.blockPosition();
        BlockPos targetBlockPos = target.blockPosition();
        // Particles are centred in the target's block, not on the entity's exact position.
        Vec3 targetCenter = Vec3.atCenterOf(targetBlockPos);

        if (world instanceof ServerLevel serverWorld) {
            // Slowness IV for 2.5 seconds and blindness IV for 1.5 seconds. The three false flags
            // make both effects non-ambient, without particles and without an icon.
            target.addEffect(new MobEffectInstance(MobEffects.SLOWNESS, 50, 3, false, false, false));
            target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 30, 3, false, false, false));

            serverWorld.sendParticles(ParticleTypes.CRIT, targetCenter.x, targetCenter.y, targetCenter.z, 8, 0.0, 0.0, 0.0, 1.0);
        }

        world.playSound(attacker, attackerBlockPos, SoundEvents.ANVIL_FALL, SoundSource.PLAYERS, 0.6f, 0.2f);
        world.playSound(attacker, attackerBlockPos, SoundEvents.PLAYER_ATTACK_CRIT, SoundSource.PLAYERS, 1, 1);
    }

    @Override public InteractionResult use(Level world, Player user, InteractionHand hand) {
        // Starting use is what makes onUseTick run each tick while use is held, until the 60 ticks
        // from getUseDuration run out or the player lets go.
        user.startUsingItem(hand);
        return InteractionResult.SUCCESS;
    }

    @Override public int getUseDuration(ItemStack stack, LivingEntity user) {
        return 60;
    }

    @Override public void onUseTick(Level world, LivingEntity user, ItemStack stack, int remainingUseTicks) {
        // remainingUseTicks counts down from 60, so the threshold of 50 skips roughly the first
        // half second of holding. Users that aren't players fall back to a reach of 3 blocks.
        if (remainingUseTicks <= 50) {
            // The crosshair target is found along the user's view within their reach, on the side
            // that runs this tick, so the server hurts its own entity and needs no client classes.
            HitResult crosshairTarget = ProjectileUtil.getHitResultOnViewVector(user, Entity::isPickable, user instanceof Player player ? player.entityInteractionRange() : 3);
            Entity entity;
            if(crosshairTarget instanceof EntityHitResult entityCrosshairTarget) {
                entity = entityCrosshairTarget.getEntity();
            } else {
                entity = null;
            }
            // When the view hits a block or nothing, entity stays null and the tick does nothing.
            if(entity != null) {
                // A 1-point hurt from the user, every eligible tick.
                if (world instanceof ServerLevel serverWorld) { entity.hurtServer(serverWorld, serverWorld.damageSources().mobAttack(user), 1f); }
                world.playSound(user, user.blockPosition(), SoundEvents.BEACON_AMBIENT, SoundSource.PLAYERS, 1.0f, 1.0f);
                world.playSound(entity, entity.blockPosition(), SoundEvents.END_PORTAL_FRAME_FILL, SoundSource.PLAYERS, 0.4f, 0.5f);
            }
        }
    }
}
