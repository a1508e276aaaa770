package net.taldara.rush.item.custom;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.ThrownEnderpearl;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Ender pearl that is never used up: it throws a pearl as the vanilla one does and keeps its count.
 */
public class EndlessPearlItem extends Item {
    public EndlessPearlItem(Properties settings) { super(settings); }

    @Override public InteractionResult use(Level world, Player user, InteractionHand hand) {
        world.playSound(null, user.getX(), user.getY(), user.getZ(), SoundEvents.ENDER_PEARL_THROW, SoundSource.NEUTRAL, 0.5f, 0.4f);

        // Only the server spawns the pearl, shot along the player's rotation.
        if (world instanceof ServerLevel serverWorld) {
            ThrownEnderpearl pearl = new ThrownEnderpearl(serverWorld, user);
            // Speed 1.5 with spread 1.0 and no pitch offset; facing yaw 0 the pearl leaves at 1.5
            // blocks per tick along z.
            pearl.shootFromRotation(user, user.getXRot(), user.getYRot(), 0.0f, 1.5f, 1.0f);
            serverWorld.addFreshEntity(pearl);
        }

        // The vanilla pearl's 20 tick cooldown; the stack is not shrunk.
        user.getCooldowns().addCooldown(user.getItemInHand(hand), 20);
        // The held stack is never shrunk, so a single pearl keeps a count of 1 however often it is
        // thrown.
        return InteractionResult.SUCCESS;
    }
}
