/*
 * Fully restores a damaged item's durability in one of two ways. The player can right-click the
 * item in an inventory slot with the gem on the cursor. Or they can sneak and use the gem in the
 * main hand while the damaged item is in the off hand. Both paths accept only items that have a
 * non-zero damage component, aren't marked unbreakable and aren't gems themselves. Each repair
 * takes one point from the gem, whose durability of 2 allows two repairs. The server changes the
 * stacks and spawns ash particles.
 */
package net.taldara.rush.item.custom;

import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class RepairingGemItem extends Item {
    public RepairingGemItem(Properties settings) { super(settings
            .rarity(Rarity.RARE)
            .durability(2)
    ); }

    @Override public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction clickType, Player player) {
        Level world = player.level();
        // stack is the gem on the cursor; the item to repair sits in the slot
        ItemStack slotStack = slot.getItem();
        // Only a right click triggers a repair; any other click, or an item failing these checks,
        // falls through to the default stacking behaviour.
        if(clickType == ClickAction.SECONDARY && slotStack.getItem() != null && !slotStack.hasNonDefault(DataComponents.UNBREAKABLE)
                && slotStack.getComponents().has(DataComponents.DAMAGE) && slotStack.get(DataComponents.DAMAGE) != 0
                && !(slotStack.getItem() instanceof RepairingGemItem)) {

            if (world instanceof ServerLevel serverWorld) {
                // A single copy of the slot's item has its damage reset and is written back with
                // setByPlayer, replacing the old stack. The lambda given to hurtAndBreak does
                // nothing extra when the gem breaks.
                ItemStack itemStack = slot.getItem().copyWithCount(1);
                itemStack.set(DataComponents.DAMAGE, 0);
                // Gem wear breaks it on its second use.
                stack.hurtAndBreak(1, serverWorld, (ServerPlayer) player, item -> {});
                slot.setByPlayer(itemStack);
                serverWorld.sendParticles(ParticleTypes.ASH, player.position().x(), player.getY()+1.2, player.getZ(), 2, 0.0, 0.0, 0.0, 1.0);
            }
            world.playSound(player, player.blockPosition().above(), SoundEvents.END_PORTAL_FRAME_FILL, SoundSource.PLAYERS, 0.8f, 0.2f);
            world.playSound(player, player.blockPosition().above(), SoundEvents.ARMOR_EQUIP_NETHERITE.value(), SoundSource.PLAYERS, 0.65f, 1f);
            // Returning true tells the container the click was handled, so the gem isn't stacked
            // or swapped into the slot.
            return true;
        } else {
            return super.overrideStackedOnOther(stack, slot, clickType, player);
        }
    }

    @Override public InteractionResult use(Level world, Player user, InteractionHand hand) {
        // The stack to repair is always the off-hand one, and the gem must be in the main hand, as
        // the check below requires.
        ItemStack stack = user.getOffhandItem();

        if(hand == InteractionHand.MAIN_HAND && stack.getItem() != null && !stack.hasNonDefault(DataComponents.UNBREAKABLE)
                && user.isShiftKeyDown()
                && stack.getComponents().has(DataComponents.DAMAGE) && stack.get(DataComponents.DAMAGE) != 0
                && !(stack.getItem() instanceof RepairingGemItem)) {

            if (world instanceof ServerLevel serverWorld) {
                // The off-hand stack is changed in place and set back into the off hand. The
                // main-hand gem then loses a point and breaks through its slot when it runs out.
                stack.set(DataComponents.DAMAGE, 0);
                user.setItemInHand(InteractionHand.OFF_HAND, stack);
                user.getItemInHand(InteractionHand.MAIN_HAND).hurtAndBreak(1, user, EquipmentSlot.MAINHAND);
                serverWorld.sendParticles(ParticleTypes.ASH, user.position().x(), user.getY()+1.2, user.getZ(), 2, 0.0, 0.0, 0.0, 1.0);
                // The server returns here, so the two sounds below run only on the client, which
                // then returns PASS. Any failed check returns FAIL on both sides.
                return InteractionResult.SUCCESS;
            }
            world.playSound(user, user.blockPosition().above(), SoundEvents.END_PORTAL_FRAME_FILL, SoundSource.PLAYERS, 0.8f, 0.2f);
            world.playSound(user, user.blockPosition().above(), SoundEvents.ARMOR_EQUIP_NETHERITE.value(), SoundSource.PLAYERS, 0.65f, 1f);
            return InteractionResult.PASS;
        }
        return InteractionResult.FAIL;
    }
}
