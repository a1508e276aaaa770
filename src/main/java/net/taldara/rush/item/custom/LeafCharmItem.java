/*
 * Launches the player upward with a burst of leaf particles on each use, spending one durability
 * point. The server only damages the stack, while the client spawns seven tinted leaf particles
 * below the player, adds upward velocity and calls RushClient.setAirMobility. Both sides play the
 * flap and leaf sounds.
 */
package net.taldara.rush.item.custom;

import net.taldara.rush.RushClient;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.ParticleUtils;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public class LeafCharmItem extends Item {
    public LeafCharmItem(Properties settings) { super(settings); }

    @Override public InteractionResult use(Level world, Player user, InteractionHand hand) {
        EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
        // Durability is handled by the server; the particles, which only a client level shows, and
        // the upward push are applied on the client, which drives player motion.
        if(world instanceof ServerLevel serverWorld) {
            user.getItemInHand(hand).hurtAndBreak(1, user, slot);
        } else {
            for(int i = 0; i < 7; ++i) {
                // A new RandomSource is made for each of the seven calls, giving every particle
                // its own random placement under the player's block.
                ParticleUtils.spawnParticleBelow(world, user.blockPosition(), RandomSource.create(), () -> ParticleTypes.TINTED_LEAVES);
            }
            // push adds to the existing velocity, so a player falling at -0.5 blocks per tick ends
            // at 0.5.
            user.push(0f, 1f, 0f);
            RushClient.setAirMobility(user);
        }
        world.playSound(user, user, SoundEvents.ENDER_DRAGON_FLAP, SoundSource.PLAYERS, 0.12f, 1.5f);
        world.playSound(user, user, SoundEvents.LEAF_LITTER_HIT, SoundSource.PLAYERS, 0.2f, 0.8f);
        return InteractionResult.SUCCESS;
    }
}
