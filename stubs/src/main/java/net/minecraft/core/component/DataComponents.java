// Stand-in for Minecraft's DataComponents: the item data the mod and its items' properties use.
package net.minecraft.core.component;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Unit;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * Several types differ from Minecraft's, where use_cooldown, equippable, repairable, enchantable
 * and damage_resistant hold their own records rather than a Float, an EquipmentSlot, an Item, an
 * Integer and a Unit.
 */
public class DataComponents {
    public static final DataComponentType<CustomData> CUSTOM_DATA = new DataComponentType<>("custom_data");
    public static final DataComponentType<Component> CUSTOM_NAME = new DataComponentType<>("custom_name");
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = new DataComponentType<>("enchantments");
    public static final DataComponentType<Unit> UNBREAKABLE = new DataComponentType<>("unbreakable");
    public static final DataComponentType<Integer> DAMAGE = new DataComponentType<>("damage");
    public static final DataComponentType<Integer> MAX_DAMAGE = new DataComponentType<>("max_damage");
    public static final DataComponentType<Integer> MAX_STACK_SIZE = new DataComponentType<>("max_stack_size");
    public static final DataComponentType<Rarity> RARITY = new DataComponentType<>("rarity");
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = new DataComponentType<>("attribute_modifiers");
    public static final DataComponentType<Float> USE_COOLDOWN = new DataComponentType<>("use_cooldown");
    public static final DataComponentType<EquipmentSlot> EQUIPPABLE = new DataComponentType<>("equippable");
    public static final DataComponentType<Item> REPAIRABLE = new DataComponentType<>("repairable");
    public static final DataComponentType<Integer> ENCHANTABLE = new DataComponentType<>("enchantable");
    public static final DataComponentType<Unit> DAMAGE_RESISTANT = new DataComponentType<>("damage_resistant");
}
