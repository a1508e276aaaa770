/*
 * Teleports the user twelve blocks along their view on each use, keeping their facing and
 * velocity, and spends one durability point. The sound plays on both sides, while only the server
 * moves the player and damages the stack.
 */
package net.taldara.rush.item.custom;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Relative;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TpItem extends Item {
    private static final double TELEPORT_DISTANCE = 12.0;
    private static final int DURABILITY_PER_USE = 1;

    public TpItem(Properties properties) {
        super(properties);
    }

    // TP
    @SuppressWarnings("deprecation") @Override public InteractionResult use(Level world, Player user, InteractionHand hand) {
        // The target is the position plus the look vector scaled by 12, so looking along -z from
        // (0, 64, 0) lands at (0, 64, -12), and looking up raises the target too.
        Vec3 newPos = user.position().add(user.getLookAngle().scale(TELEPORT_DISTANCE));
        Vec3 motion = user.getDeltaMovement();
        // An empty set of relative flags makes the coordinates and rotations absolute.
        Set<Relative> relatives = new HashSet<>();
        EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;

        world.playSound(user, user, SoundEvents.ENDER_CHEST_OPEN, SoundSource.PLAYERS, 0.2f, 0.4f);

        if (!world.isClientSide()) {
            // requireNonNull throws if no server is reachable. The target level is the user's
            // current dimension, so the teleport stays in the same dimension.
            user.teleportTo(Objects.requireNonNull(world.getServer()).getLevel(world.dimension()), newPos.x, newPos.y, newPos.z, relatives, user.getYRot(), user.getXRot(), false);
            user.getItemInHand(hand).hurtAndBreak(DURABILITY_PER_USE, user, slot);
        }

        // The velocity read before the teleport is reapplied afterwards, so the user keeps their
        // momentum.
        user.setDeltaMovement(motion);
        return InteractionResult.SUCCESS;
    }
}
