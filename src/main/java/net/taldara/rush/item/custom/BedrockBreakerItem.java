/*
 * Lets a player remove almost any clicked block in one use, whatever its hardness, and hands them
 * the block's item directly instead of dropping it. useOn reads the clicked block. Only on the
 * server level does it remove the block and show sonic boom particles. When a player did the
 * clicking, the server also gives the item, starts a cooldown and wears the tool. Shulker boxes,
 * barrels, chests, command blocks and barrier blocks are left untouched.
 */
package net.taldara.rush.item.custom;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BarrelBlock;
import net.minecraft.world.level.block.BarrierBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.CommandBlock;
import net.minecraft.world.level.block.ShulkerBoxBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class BedrockBreakerItem extends Item {
    /**
     * The properties set a use cooldown of 3 on the item, and useOn adds its own 60-tick cooldown
     * on top of it.
     */
    public BedrockBreakerItem(Properties settings) { super(settings
            .enchantable(30)
            .repairable(Items.NETHERITE_SCRAP)
            .useCooldown(3)
            .stacksTo(1)
            .durability(256)
            .fireResistant()
            .rarity(Rarity.EPIC));
    }

    public InteractionResult useOn(UseOnContext context) {
        BlockPos blockPos = context.getClickedPos();
        Vec3 center = Vec3.atCenterOf(blockPos);
        Level world = context.getLevel();
        Player user = context.getPlayer();
        BlockState blockState = world.getBlockState(blockPos);
        Block block = blockState.getBlock();

        if (world instanceof ServerLevel serverWorld &&
                !(block instanceof ShulkerBoxBlock)
                && !(block instanceof BarrelBlock)
                && !(block instanceof ChestBlock)
                && !(block instanceof CommandBlock)
                && !(block instanceof BarrierBlock)) {
            // Passing false for drops leaves nothing on the ground, so the player only gets the
            // block through addItem below, and only when a player is present.
            world.destroyBlock(blockPos, false, user);
            serverWorld.sendParticles(ParticleTypes.SONIC_BOOM, center.x, center.y, center.z, 2, 0.0, 0.0, 0.0, 1.0);
            if (user != null) {
                user.addItem(block.asItem().getDefaultInstance());
                // 60 ticks is three seconds at twenty ticks per second. hurtWithoutBreaking then
                // takes one durability point but never destroys the stack.
                user.getCooldowns().addCooldown(context.getItemInHand(), 60);
                context.getItemInHand().hurtWithoutBreaking(1, user);
            }
        }

        // The sound and the SUCCESS result are reached on both sides and also for the excluded
        // blocks, so clicking a chest still plays the boom without removing it.
        world.playSound(user, blockPos, SoundEvents.WARDEN_SONIC_BOOM, SoundSource.BLOCKS, 1, 1);
        return InteractionResult.SUCCESS;
    }
}
