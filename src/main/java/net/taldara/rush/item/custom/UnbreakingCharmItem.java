/*
 * Makes another item unbreakable at the cost of one charm, either by right-clicking the charm onto
 * an inventory slot or by using it from the main hand while sneaking with an item in the off hand.
 * The target must be non-empty and must not already hold a non-default unbreakable component. Only
 * the server changes items and sends particles.
 */
package net.taldara.rush.item.custom;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class UnbreakingCharmItem extends Item {
    public UnbreakingCharmItem(Properties settings) {
        super(settings.fireResistant().rarity(Rarity.RARE).stacksTo(16));
    }
    @Override
    public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction clickType, Player player) {
        final Level world = player.level();
        // Anything other than a right-click onto an occupied slot whose item is not yet
        // unbreakable falls back to the default stacking behaviour.
        if (clickType == ClickAction.SECONDARY && !slot.getItem().isEmpty() && !slot.getItem().hasNonDefault(DataComponents.UNBREAKABLE)) {
            if (world instanceof ServerLevel serverWorld) {
                // The slot's whole stack is replaced by a copy carrying the unbreakable component,
                // and one charm is used up.
                ItemStack itemStack = slot.getItem().copy();
                itemStack.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
                stack.shrink(1);
                slot.setByPlayer(itemStack);
                // Sends 120 totem particles from chest height with zero spread and speed 1.
                serverWorld.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, player.position().x(), player.getY() + 1.2, player.getZ(), 120, 0d, 0d, 0d, 1d);
            }
            // The sounds play on both sides, and returning true marks the click as handled so the
            // default stacking does not also run.
            world.playSound(player, player.blockPosition().above(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 0.25F, 1);
            world.playSound(player, player.blockPosition().above(), SoundEvents.ARMOR_EQUIP_NETHERITE.value(), SoundSource.PLAYERS, 1.1F, 1);
            return true;
        } else
            return super.overrideStackedOnOther(stack, slot, clickType, player);
    }

    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {
        // Proceeds only for the main hand while sneaking, with an off-hand item that is not yet
        // unbreakable; otherwise the use fails.
        if (hand == InteractionHand.MAIN_HAND && !user.getItemInHand(InteractionHand.OFF_HAND).isEmpty() && !user.getItemInHand(InteractionHand.OFF_HAND).hasNonDefault(DataComponents.UNBREAKABLE) && user.isShiftKeyDown()) {
            // The server edits the off-hand stack in place and returns SUCCESS before reaching the
            // sounds, so they play only on the client, which returns PASS.
            if (world instanceof ServerLevel serverWorld) {
                ItemStack itemStack = user.getOffhandItem();
                itemStack.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
                user.setItemInHand(InteractionHand.OFF_HAND, itemStack);
                user.getItemInHand(InteractionHand.MAIN_HAND).shrink(1);
                serverWorld.sendParticles(ParticleTypes.TOTEM_OF_UNDYING, user.position().x(), user.getY() + 1.2, user.getZ(), 120, 0d, 0d, 0d, 1d);
                return InteractionResult.SUCCESS;
            }
            world.playSound(user, user.blockPosition().above(), SoundEvents.TOTEM_USE, SoundSource.PLAYERS, 0.25F, 1);
            world.playSound(user, user.blockPosition().above(), SoundEvents.ARMOR_EQUIP_NETHERITE.value(), SoundSource.PLAYERS, 1.1F, 1);
            return InteractionResult.PASS;
        } else
            return InteractionResult.FAIL;
    }
}
