// Stand-in for Minecraft's Item: the hooks the host calls, which an item overrides, and the default data its properties set.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class Item {
    private final DataComponentMap components;

    public Item(Properties properties) {
        // Builds even if setId was never called, while Minecraft throws for an item without an id.
        this.components = new DataComponentMap(Map.copyOf(properties.components));
    }

    public DataComponentMap components() {
        return components;
    }

    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }

    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Always passes; in Minecraft an equippable or consumable item acts on use.
        return InteractionResult.PASS;
    }

    public InteractionResult useOn(UseOnContext context) {
        return InteractionResult.PASS;
    }

    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity entity, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction action, Player player) {
        return false;
    }

    public void postHurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
    }

    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 0;
    }

    public void onUseTick(Level level, LivingEntity entity, ItemStack stack, int remainingUseTicks) {
    }

    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.NONE;
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        private ResourceKey<Item> id;

        private <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }
        public Properties durability(int durability) { return component(DataComponents.MAX_DAMAGE, durability).component(DataComponents.DAMAGE, 0).stacksTo(1); }
        public Properties useCooldown(float seconds) { return component(DataComponents.USE_COOLDOWN, seconds); }
        public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }
        public Properties fireResistant() { return component(DataComponents.DAMAGE_RESISTANT, Unit.INSTANCE); }
        public Properties enchantable(int value) { return component(DataComponents.ENCHANTABLE, value); }
        public Properties repairable(Item item) { return component(DataComponents.REPAIRABLE, item); }
        public Properties equippable(EquipmentSlot slot) { return component(DataComponents.EQUIPPABLE, slot); }
        public Properties attributes(ItemAttributeModifiers modifiers) { return component(DataComponents.ATTRIBUTE_MODIFIERS, modifiers); }

        // A tool takes its durability from its material; its attack damage and speed are the host's to apply.
        public Properties sword(ToolMaterial material, float attackDamage, float attackSpeed) { return durability(material.durability()); }
        /**
         * As with sword, the material's repair items and enchantability are not applied, unlike
         * Minecraft.
         */
        public Properties axe(ToolMaterial material, float attackDamage, float attackSpeed) { return durability(material.durability()); }
        public Properties pickaxe(ToolMaterial material, float attackDamage, float attackSpeed) { return durability(material.durability()); }
        public Properties shovel(ToolMaterial material, float attackDamage, float attackSpeed) { return durability(material.durability()); }
    }
}
