/*
 * Grants a short burst of invisibility, strong resistance and speed on each use, costing one
 * durability point, and raises step height while held. The server applies the effects through
 * ghostItemUse and damages the stack in the hand that used it, while the flap sound plays on both
 * sides.
 */
package net.taldara.rush.item.custom;

import net.taldara.rush.Rush;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;

public class GhostItem extends Item {
    /**
     * In seconds; multiplied by 20 ticks per second, each effect lasts 40 ticks.
     */
    private static final int GHOST_DURATION = 2;

    /**
     * Adds 0.8 blocks to step height while the item is in a hand, so with the default 0.6 the
     * player steps up 1.4 blocks.
     */
    public GhostItem(Properties settings) { super(settings
            .attributes(ItemAttributeModifiers.builder()
                    .add(Attributes.STEP_HEIGHT,
                            new AttributeModifier(Identifier.fromNamespaceAndPath(Rush.MOD_ID, "step_height_modifier"), 0.8, AttributeModifier.Operation.ADD_VALUE),
                            EquipmentSlotGroup.HAND)
                    .build())
    ); }

    @Override public InteractionResult use(Level world, Player user, InteractionHand hand) {
        // The hand is mapped to its equipment slot so hurtAndBreak knows which slot's stack to
        // break when durability runs out.
        EquipmentSlot slot = hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;

        if (!world.isClientSide()) {
            ghostItemUse(user);
            user.getItemInHand(hand).hurtAndBreak(1, user, slot);
        }

        world.playSound(user, user, SoundEvents.ENDER_DRAGON_FLAP, SoundSource.PLAYERS, 0.06f, 0.75f);
        return InteractionResult.SUCCESS;
    }

    public void ghostItemUse(Player player) {
        // Amplifiers count from zero, so 1 is level II, 10 is level XI and 3 is level IV. The
        // flags mark each effect ambient, show particles only for invisibility and hide every
        // icon.
        player.addEffect(new MobEffectInstance(MobEffects.INVISIBILITY, GHOST_DURATION * 20, 1, true, true, false));
        player.addEffect(new MobEffectInstance(MobEffects.RESISTANCE, GHOST_DURATION * 20, 10, true, false, false));
        player.addEffect(new MobEffectInstance(MobEffects.SPEED, GHOST_DURATION * 20, 3, true, false, false));
    }
}
