/*
 * Base class for four tool forms that share one slot: swap replaces the main-hand stack with the
 * next form and carries over custom data, name, damage and the remaining share of the cooldown.
 * Enchantments are kept per form. Before the copy, the current stack's enchantments are saved
 * under its form key in a RushStorage compound inside its custom data. That data goes to the new
 * stack, and loadEnchantments then applies the entry for the new form, so each form gets its own
 * enchantments back after a full cycle.
 */
package net.taldara.rush.item.custom.shadowItems;

import net.taldara.rush.item.ModItems;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.RegistryOps;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public class ShadowItem extends Item {

    /**
     * Cooldown lengths that swap multiplies by the remaining fraction; each equals the useCooldown
     * passed in the matching subclass constructor.
     */
    protected static final int SHADOW_SWORD_COOLDOWN = 90;
    protected static final int SHADOW_AXE_COOLDOWN = 90;
    protected static final int SHADOW_PICKAXE_COOLDOWN = 300;
    protected static final int SHADOW_SHOVEL_COOLDOWN = 60;

    public ShadowItem(Item.Properties settings) {
        // Every form is epic, unstackable, enchantable at 30 and fire resistant, on top of
        // whatever its subclass passes in.
        super(settings
                .rarity(Rarity.EPIC)
                .stacksTo(1)
                .enchantable(30)
                .fireResistant()
        );
    }

    // Cycles sword -> axe -> pickaxe -> shovel -> sword, carrying over data, damage and cooldown
    public void swap(Player player) {
        ItemStack currentItemStack = player.getMainHandItem();
        if (currentItemStack.isEmpty()) return;

        if (!(currentItemStack.getItem() instanceof ShadowItem currentShadowItem)) return;

        ItemStack newItemStack;
        String newForm;
        String currentForm;
        RegistryAccess registries = player.registryAccess();

        ItemCooldowns cooldownManager = player.getCooldowns();
        // The fraction of the old stack's cooldown still left, 0 when none is running.
        float cooldownProgress = cooldownManager.getCooldownPercent(currentItemStack, 0.0f);
        int remainingCooldown = 0;

        switch (currentShadowItem) {
            case ShadowSwordItem ignored -> {
                currentForm = "sword";
                newItemStack = new ItemStack(ModItems.SHADOW_AXE);
                newForm = "axe";
                remainingCooldown = (int) (SHADOW_SWORD_COOLDOWN * cooldownProgress);
            }
            case ShadowAxeItem ignored -> {
                currentForm = "axe";
                newItemStack = new ItemStack(ModItems.SHADOW_PICKAXE);
                newForm = "pickaxe";
                remainingCooldown = (int) (SHADOW_AXE_COOLDOWN * cooldownProgress);
            }
            case ShadowPickaxeItem ignored -> {
                currentForm = "pickaxe";
                newItemStack = new ItemStack(ModItems.SHADOW_SHOVEL);
                newForm = "shovel";
                // The old form's length is scaled. A pickaxe with half its cooldown left gives
                // (int)(300 * 0.5) = 150 ticks on the shovel. The cast truncates, so 0.005 * 90 =
                // 0.45 becomes 0 and no cooldown is set.
                remainingCooldown = (int) (SHADOW_PICKAXE_COOLDOWN * cooldownProgress);
            }
            case ShadowShovelItem ignored -> {
                currentForm = "shovel";
                newItemStack = new ItemStack(ModItems.SHADOW_SWORD);
                newForm = "sword";
                remainingCooldown = (int) (SHADOW_SHOVEL_COOLDOWN * cooldownProgress);
            }
            // Reached by a plain ShadowItem or any other subclass; nothing is changed.
            default -> {
                return;
            }
        }
        try {
            // Saving must come before the custom data copy below, since it writes the current
            // form's enchantments into that data.
            saveEnchantments(currentItemStack, currentForm, registries);

            if (currentItemStack.has(DataComponents.CUSTOM_DATA))
                newItemStack.set(DataComponents.CUSTOM_DATA, currentItemStack.get(DataComponents.CUSTOM_DATA));

            if (currentItemStack.has(DataComponents.CUSTOM_NAME))
                newItemStack.set(DataComponents.CUSTOM_NAME, currentItemStack.get(DataComponents.CUSTOM_NAME));

            int oldDamage = currentItemStack.getDamageValue();

            int newMax = newItemStack.getMaxDamage();
            // Damage is clamped one below the new maximum so the swap never yields a broken item;
            // old damage 1600 against a maximum of 1500 becomes 1499.
            if (oldDamage >= newMax) {
                newItemStack.setDamageValue(newMax - 1);
            } else {
                newItemStack.setDamageValue(oldDamage);
            }

            // Runs last so the new form's stored enchantments overwrite whatever the fresh stack
            // started with.
            loadEnchantments(newItemStack, newForm, registries);
        } catch (Exception e) {
            // A failure is only logged; the new stack still replaces the old one, with whatever
            // was set before the error.
            System.out.println("Error swapping item: " + e.getMessage());
        }

        if (remainingCooldown > 0) {
            cooldownManager.addCooldown(newItemStack, remainingCooldown);
        }

        player.setItemInHand(InteractionHand.MAIN_HAND, newItemStack);
    }

    // Stores the stack's enchantments under RushStorage, keyed by form
    private void saveEnchantments(ItemStack stack, String key, HolderLookup.Provider registries) {
        ItemEnchantments enchants = stack.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        // copyTag works on a copy, so nothing reaches the stack until the set at the end.
        CompoundTag rootTag = customData.copyTag();

        CompoundTag storageTag;


        if (rootTag.contains("RushStorage") && rootTag.get("RushStorage") instanceof CompoundTag existing) {
            storageTag = existing;
        } else {
            storageTag = new CompoundTag();
        }

        RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);
        // If encoding fails, the key keeps whatever it held before. An empty enchantment list is
        // still stored, so that form later loads as unenchanted.
        ItemEnchantments.CODEC.encodeStart(ops, enchants)
                .result()
                .ifPresent(encodedEnchants -> storageTag.put(key, encodedEnchants));

        rootTag.put("RushStorage", storageTag);
        stack.set(DataComponents.CUSTOM_DATA, CustomData.of(rootTag));
    }

    // Restores the enchantments stored for this form, or clears them if none are stored
    private void loadEnchantments(ItemStack stack, String key, HolderLookup.Provider registries) {
        CustomData customData = stack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag rootTag = customData.copyTag();

        if (rootTag.contains("RushStorage") && rootTag.get("RushStorage") instanceof CompoundTag storageTag) {

            if (storageTag.contains(key)) {
                Tag storedTag = storageTag.get(key);
                RegistryOps<Tag> ops = registries.createSerializationContext(NbtOps.INSTANCE);

                // A parse failure leaves the stack's enchantments as they are rather than clearing
                // them.
                ItemEnchantments.CODEC.parse(ops, storedTag)
                        .result()
                        .ifPresent(enchants -> stack.set(DataComponents.ENCHANTMENTS, enchants));
            } else {
                stack.set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
            }
        } else {
            stack.set(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        }
    }
}
