/*
 * Gives a netherite-grade pickaxe that doubles as a dash, launching the player along their view
 * unless they are gliding with an elytra, in which case use fails. The server side only spawns
 * sonic boom particles near the player's feet. The client, which drives the local player's motion,
 * adds the dash velocity and then calls RushClient.setAirMobility. Both sides play the two sounds.
 * Holding the item also adds a flat knockback bonus to attacks.
 */
package net.taldara.rush.item.custom;

import net.taldara.rush.Rush;
import net.taldara.rush.RushClient;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class FightPickerItem extends Item {
    /**
     * The attribute modifier adds 5 to attack knockback while the item is in either hand, on top
     * of any knockback the player already has.
     */
    public FightPickerItem(Properties settings) { super(settings
            .pickaxe(ToolMaterial.NETHERITE, -1.0f, -2.8f)
            .enchantable(30)
            .fireResistant()
            .rarity(Rarity.EPIC)
            .durability(2031)
            .useCooldown(3)
            .attributes(ItemAttributeModifiers.builder()
                    .add(Attributes.ATTACK_KNOCKBACK,
                            new AttributeModifier(Identifier.fromNamespaceAndPath(Rush.MOD_ID, "fight_picker_knockback_modifier"), 5, AttributeModifier.Operation.ADD_VALUE),
                            EquipmentSlotGroup.HAND)
                    .build())
        );
    }

    @Override
    public InteractionResult use(Level world, Player user, InteractionHand hand) {
        if (!user.isFallFlying()) {
            // normalize keeps the dash size fixed at dashStrength; looking straight along +z from
            // rest gives a velocity of (0, 0, 1.4) blocks per tick.
            Vec3 lookDirection = user.getViewVector(1.0F).normalize();
            float dashStrength = 1.4F;
            Vec3 playerPosition = user.position();

            if(world instanceof ServerLevel serverWorld) {
                serverWorld.sendParticles(ParticleTypes.SONIC_BOOM, playerPosition.x(), playerPosition.y() + 0.25, playerPosition.z(), 2, 0.0, 0.0, 0.0, 1.0);
            } else {
                // The dash is added to the current velocity rather than replacing it, so running
                // or falling speed carries into it.
                user.setDeltaMovement(user.getDeltaMovement().add(lookDirection.scale(dashStrength)));
                // Called after the dash so the air handling matches the new velocity.
                RushClient.setAirMobility(user);
            }

            // Sound
            world.playSound(user, BlockPos.containing(playerPosition), SoundEvents.WARDEN_SONIC_BOOM, SoundSource.BLOCKS, 0.5f, 1);
            // With the user passed as the excluded player, the server sends these sounds to other
            // players and the client plays them for the user, so each hears them once.
            world.playSound(user, user, SoundEvents.ENDER_DRAGON_FLAP, SoundSource.PLAYERS, 0.4f, 0.75f);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }
}
