package net.taldara.rush.item.custom.shadowItems;

import net.taldara.rush.item.ModItems;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1796;
import net.minecraft.class_1799;
import net.minecraft.class_1814;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_5455;
import net.minecraft.class_6903;
import net.minecraft.class_7225;
import net.minecraft.class_9279;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public class ShadowItem extends class_1792 {

    /**
     * Cooldown lengths in ticks per form; swap scales these by the current cooldown progress to
     * carry it over.
     */
    protected static final int SHADOW_SWORD_COOLDOWN = 90;
    protected static final int SHADOW_AXE_COOLDOWN = 90;
    protected static final int SHADOW_PICKAXE_COOLDOWN = 300;
    protected static final int SHADOW_SHOVEL_COOLDOWN = 60;

    public ShadowItem(class_1792.class_1793 settings) {
        // Every form is a single-item stack, so swap can replace the main-hand stack whole.
        super(settings
                .method_7894(class_1814.field_8904)
                .method_7889(1)
                .method_61649(30)
                .method_24359()
        );
    }

    // Cycles sword -> axe -> pickaxe -> shovel -> sword, carrying over data, damage and cooldown
    public void swap(class_1657 player) {
        class_1799 currentItemStack = player.method_6047();
        // An empty main hand or a non-shadow item leaves the inventory untouched.
        if (currentItemStack.method_7960()) return;

        if (!(currentItemStack.method_7909() instanceof ShadowItem currentShadowItem)) return;

        class_1799 newItemStack;
        String newForm;
        String currentForm;
        class_5455 registries = player.method_56673();

        class_1796 cooldownManager = player.method_7357();
        // Progress runs from 0 (ready) to 1 (just used); 0.0f is the partial tick.
        float cooldownProgress = cooldownManager.method_7905(currentItemStack, 0.0f);
        int currentMaxCooldown = 0;

        switch (currentShadowItem) {
            case ShadowSwordItem ignored -> {
                currentForm = "sword";
                newItemStack = new class_1799(ModItems.SHADOW_AXE);
                newForm = "axe";
                // Cast truncates: progress 0.5 on the sword gives 45 ticks, progress 0.001 gives 0
                // and no cooldown.
                currentMaxCooldown = (int) (SHADOW_SWORD_COOLDOWN * cooldownProgress);
            }
            case ShadowAxeItem ignored -> {
                currentForm = "axe";
                newItemStack = new class_1799(ModItems.SHADOW_PICKAXE);
                newForm = "pickaxe";
                currentMaxCooldown = (int) (SHADOW_AXE_COOLDOWN * cooldownProgress);
            }
            case ShadowPickaxeItem ignored -> {
                currentForm = "pickaxe";
                newItemStack = new class_1799(ModItems.SHADOW_SHOVEL);
                newForm = "shovel";
                currentMaxCooldown = (int) (SHADOW_PICKAXE_COOLDOWN * cooldownProgress);
            }
            case ShadowShovelItem ignored -> {
                currentForm = "shovel";
                newItemStack = new class_1799(ModItems.SHADOW_SWORD);
                newForm = "sword";
                currentMaxCooldown = (int) (SHADOW_SHOVEL_COOLDOWN * cooldownProgress);
            }
            default -> {
                return;
            }
        }
        try {
            // Must run before the custom data is copied below, so the copy carries the form's
            // enchantments stored in RushStorage.
            saveEnchantments(currentItemStack, currentForm, registries);

            if (currentItemStack.method_57826(class_9334.field_49628))
                newItemStack.method_57379(class_9334.field_49628, currentItemStack.method_58694(class_9334.field_49628));

            if (currentItemStack.method_57826(class_9334.field_49631))
                newItemStack.method_57379(class_9334.field_49631, currentItemStack.method_58694(class_9334.field_49631));

            int oldDamage = currentItemStack.method_7919();

            int newMax = newItemStack.method_7936();
            // A new form with lower durability would otherwise break on arrival; clamping to max-1
            // leaves it with one use, e.g. 250 damage onto a 90-durability form becomes 89.
            if (oldDamage >= newMax) {
                newItemStack.method_7974(newMax - 1);
            } else {
                newItemStack.method_7974(oldDamage);
            }

            loadEnchantments(newItemStack, newForm, registries);
        } catch (Exception e) {
            System.out.println("Error swapping item: " + e.getMessage());
        }

        // The remaining ticks are measured against the old form's cooldown length and applied to
        // the new item unchanged.
        if (currentMaxCooldown > 0) {
            cooldownManager.method_62835(newItemStack, currentMaxCooldown);
        }

        // Replaces the main-hand stack, discarding the old stack instance.
        player.method_6122(class_1268.field_5808, newItemStack);
    }

    // Stores the stack's enchantments under RushStorage, keyed by form
    private void saveEnchantments(class_1799 stack, String key, class_7225.class_7874 registries) {
        class_9304 enchants = stack.method_58695(class_9334.field_49633, class_9304.field_49385);
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 rootTag = customData.method_57461();

        class_2487 storageTag;


        // Existing entries for other forms are kept; only this form's key is overwritten.
        if (rootTag.method_10545("RushStorage") && rootTag.method_10580("RushStorage") instanceof class_2487 existing) {
            storageTag = existing;
        } else {
            storageTag = new class_2487();
        }

        class_6903<class_2520> ops = registries.method_57093(class_2509.field_11560);
        // A failed encode leaves any earlier entry for this key as it was.
        class_9304.field_49386.encodeStart(ops, enchants)
                .result()
                .ifPresent(encodedEnchants -> storageTag.method_10566(key, encodedEnchants));

        rootTag.method_10566("RushStorage", storageTag);
        // Stores a fresh custom-data component built from the updated tag.
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(rootTag));
    }

    // Restores the enchantments stored for this form, or clears them if none are stored
    private void loadEnchantments(class_1799 stack, String key, class_7225.class_7874 registries) {
        class_9279 customData = stack.method_58695(class_9334.field_49628, class_9279.field_49302);
        class_2487 rootTag = customData.method_57461();

        // With no entry for this form the enchantments are cleared, so a form's enchantments never
        // leak into another.
        if (rootTag.method_10545("RushStorage") && rootTag.method_10580("RushStorage") instanceof class_2487 backpack) {

            if (backpack.method_10545(key)) {
                class_2520 storedTag = backpack.method_10580(key);
                class_6903<class_2520> ops = registries.method_57093(class_2509.field_11560);

                // A parse failure leaves the stack's existing enchantments in place instead of
                // clearing them.
                class_9304.field_49386.parse(ops, storedTag)
                        .result()
                        .ifPresent(enchants -> stack.method_57379(class_9334.field_49633, enchants));
            } else {
                stack.method_57379(class_9334.field_49633, class_9304.field_49385);
            }
        } else {
            stack.method_57379(class_9334.field_49633, class_9304.field_49385);
        }
    }
}
