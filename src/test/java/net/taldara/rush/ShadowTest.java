/*
 * Tests the shadow tool set. A press of the swap key turns the held form into the next form in the
 * cycle sword, axe, pickaxe, shovel, then back to sword, keeping the name and damage. The swap
 * stores the enchantments in custom data under the old form's key and hands over the cooldown that
 * remains. Further tests cover the rescue from breaking, stacks that are left alone, and each
 * form's use effect. pressSwapKey drives the key through the client tick, so each swap goes from
 * key to server as in play.
 */
package net.taldara.rush;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.taldara.rush.item.ModItems;
import org.junit.jupiter.api.Test;

class ShadowTest {
    private final World world = new World();

    /** One press of mouse button 4, then two client ticks: holding does not repeat. */
    private void pressSwapKey() {
        // Mouse code 3 is the binding that BootTest checks for the shadow-swap key.
        KeyMapping.click(InputConstants.Type.MOUSE, 3);
        Minecraft.getInstance().tick();
        Minecraft.getInstance().tick();
    }

    @Test
    void swapKeyCyclesTheFormsAndCarriesTheStackOver() {
        ItemStack sword = World.hold(world.serverPlayer, ModItems.SHADOW_SWORD);
        sword.set(DataComponents.CUSTOM_NAME, Component.nullToEmpty("Umbra"));
        sword.setDamageValue(100);
        sword.set(DataComponents.ENCHANTMENTS, new ItemEnchantments(Map.of("minecraft:sharpness", 5)));
        // A 90-tick cooldown with 45 ticks elapsed leaves 45 ticks, which the swap must carry to
        // the axe.
        world.serverPlayer.getCooldowns().addCooldown(sword, 90);
        for (int tick = 0; tick < 45; tick++) world.serverPlayer.tick();

        pressSwapKey();

        ItemStack axe = world.serverPlayer.getMainHandItem();
        assertSame(ModItems.SHADOW_AXE, axe.getItem());
        assertEquals("Umbra", axe.get(DataComponents.CUSTOM_NAME).getString());
        assertEquals(100, axe.getDamageValue());
        // The axe shows no enchantments, while the sword's sharpness 5 is saved as an IntTag under
        // RushStorage, in the sword entry.
        assertEquals(ItemEnchantments.EMPTY, axe.get(DataComponents.ENCHANTMENTS));
        CompoundTag storage = (CompoundTag) axe.get(DataComponents.CUSTOM_DATA).copyTag().get("RushStorage");
        assertEquals(new IntTag(5), ((CompoundTag) storage.get("sword")).get("minecraft:sharpness"));
        // Half of the sword's 90 ticks were left: the axe gets 45.
        for (int tick = 0; tick < 44; tick++) world.serverPlayer.tick();
        assertTrue(world.serverPlayer.getCooldowns().isOnCooldown(axe));
        world.serverPlayer.tick();
        assertEquals(0, world.serverPlayer.getCooldowns().getCooldownPercent(axe, 0));

        // Three more presses go to the pickaxe, the shovel, and back to the sword, and returning
        // to the sword brings back its stored sharpness 5.
        List<Item> forms = List.of(ModItems.SHADOW_PICKAXE, ModItems.SHADOW_SHOVEL, ModItems.SHADOW_SWORD);
        for (Item form : forms) {
            pressSwapKey();
            assertSame(form, world.serverPlayer.getMainHandItem().getItem());
        }
        assertEquals(Map.of("minecraft:sharpness", 5), world.serverPlayer.getMainHandItem().get(DataComponents.ENCHANTMENTS).levels());
    }

    @Test
    void swapKeepsTheNewFormFromBreakingAndLeavesOtherItemsAlone() {
        ItemStack pickaxe = World.hold(world.serverPlayer, ModItems.SHADOW_PICKAXE);
        // A pickaxe at full damage swaps into a shovel one point short of its own max damage, so
        // the new form does not break.
        pickaxe.setDamageValue(pickaxe.getMaxDamage());
        pressSwapKey();
        ItemStack shovel = world.serverPlayer.getMainHandItem();
        assertEquals(shovel.getMaxDamage() - 1, shovel.getDamageValue());

        // An empty hand and an item that is not a shadow form stay as the same stack instance
        // after a press.
        for (ItemStack other : List.of(ItemStack.EMPTY, new ItemStack(Items.ECHO_SHARD))) {
            world.serverPlayer.setItemInHand(InteractionHand.MAIN_HAND, other);
            pressSwapKey();
            assertSame(other, world.serverPlayer.getMainHandItem());
        }
    }

    @Test
    void eachFormsUseGivesItsEffectWithTheBeaconSound() {
        // Each form is checked on its own, as Map.of gives no order. The expected effects are all
        // ambient and visible. The client use must return SUCCESS, but only the server applies the
        // effect and plays the beacon sound, once for each of the four forms.
        Map<Item, MobEffectInstance> effects = Map.of(
                ModItems.SHADOW_SWORD, new MobEffectInstance(MobEffects.RESISTANCE, 200, 2, true, true),
                ModItems.SHADOW_AXE, new MobEffectInstance(MobEffects.STRENGTH, 200, 3, true, true),
                ModItems.SHADOW_PICKAXE, new MobEffectInstance(MobEffects.HASTE, 1200, 3, true, true),
                ModItems.SHADOW_SHOVEL, new MobEffectInstance(MobEffects.FIRE_RESISTANCE, 300, 1, true, true));
        effects.forEach((form, effect) -> {
            assertEquals(InteractionResult.SUCCESS, form.use(world.clientLevel, world.player, InteractionHand.MAIN_HAND));
            assertEquals(InteractionResult.SUCCESS, form.use(world.serverLevel, world.serverPlayer, InteractionHand.MAIN_HAND));
            assertEquals(effect, world.serverPlayer.getEffect(effect.effect()));
        });
        assertEquals(4, world.serverLevel.sounds.stream().filter(SoundEvents.BEACON_ACTIVATE::equals).count());
        assertTrue(world.clientLevel.sounds.isEmpty());
    }
}
