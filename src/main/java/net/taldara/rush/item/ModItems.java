/*
 * Creates every item of the mod as a static final field and registers each one, in declaration
 * order, the first time the class is touched. Each entry builds Item.Properties, stamps it with a
 * registry key and constructs the item class. It then passes the item to registerItem, which puts
 * it in the item registry under the same rush namespace and name. Calling registerModItems
 * triggers this loading during mod initialisation, and the method also hooks the tools and
 * utilities tab.
 */
package net.taldara.rush.item;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.taldara.rush.Rush;
import net.taldara.rush.item.custom.BedrockBreakerItem;
import net.taldara.rush.item.custom.EndlessPearlItem;
import net.taldara.rush.item.custom.FightPickerItem;
import net.taldara.rush.item.custom.GhostItem;
import net.taldara.rush.item.custom.LeafCharmItem;
import net.taldara.rush.item.custom.LighterThanAirItem;
import net.taldara.rush.item.custom.RepairingGemItem;
import net.taldara.rush.item.custom.ResonantSpotlightItem;
import net.taldara.rush.item.custom.ScytheWithTheDashItem;
import net.taldara.rush.item.custom.TpItem;
import net.taldara.rush.item.custom.UnbreakingCharmItem;
import net.taldara.rush.item.custom.shadowItems.ShadowAxeItem;
import net.taldara.rush.item.custom.shadowItems.ShadowPickaxeItem;
import net.taldara.rush.item.custom.shadowItems.ShadowShovelItem;
import net.taldara.rush.item.custom.shadowItems.ShadowSwordItem;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ToolMaterial;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class ModItems {
    /**
     * useCooldown takes seconds, so 1.2 gives a 24-tick cooldown on use; durability 256 allows 256
     * points of wear before the stack breaks.
     */
    public static final Item LEAF_CHARM = registerItem("leaf_charm", new LeafCharmItem(new Item.Properties().useCooldown(1.2f).stacksTo(1).durability(256).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "leaf_charm")))));
    /**
     * 4 seconds is an 80-tick cooldown; with durability 64 the item lasts through 64 points of
     * damage.
     */
    public static final Item SOUL_DIFFUSER = registerItem("soul_diffuser", new GhostItem(new Item.Properties().useCooldown(4f).stacksTo(1).durability(64).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "soul_diffuser")))));
    /**
     * Same cooldown and durability as the soul diffuser, with TpItem behaviour.
     */
    public static final Item FLASH_SHARD = registerItem("flash_shard", new TpItem(new Item.Properties().useCooldown(4f).stacksTo(1).durability(64).setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "flash_shard")))));
    /**
     * A plain Item with no custom class. Equipped in the head slot, it grants +3 armor and +0.4
     * attack speed, both added flatly and only while worn on the head. EPIC rarity sets its name
     * colour, and fire resistance stops its dropped form burning in fire or lava.
     */
    public static final Item GLASS_MASK = registerItem("glass_mask", new Item(new Item.Properties().stacksTo(1).equippable(EquipmentSlot.HEAD).attributes(ItemAttributeModifiers.builder()
            .add(Attributes.ARMOR,
                    new AttributeModifier(Identifier.fromNamespaceAndPath(Rush.MOD_ID, "armor_modifier"), 3, AttributeModifier.Operation.ADD_VALUE),
                    EquipmentSlotGroup.HEAD)
            .add(Attributes.ATTACK_SPEED,
                    new AttributeModifier(Identifier.fromNamespaceAndPath(Rush.MOD_ID, "armor_modifier"), 0.4, AttributeModifier.Operation.ADD_VALUE),
                    EquipmentSlotGroup.HEAD)
            .build()).rarity(Rarity.EPIC).fireResistant().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "glass_mask")))));
    /**
     * From here on, most entries give Item.Properties nothing beyond the registry key.
     */
    public static final Item BEDROCK_SPLITTER = registerItem("bedrock_splitter", new BedrockBreakerItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "bedrock_splitter")))));
    public static final Item ENDLESS_PEARL = registerItem("endless_pearl", new EndlessPearlItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "endless_pearl")))));
    public static final Item UNBREAKING_CHARM = registerItem("unbreaking_charm", new UnbreakingCharmItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "unbreaking_charm")))));
    public static final Item GEM_OF_REPAIRING = registerItem("gem_of_repairing", new RepairingGemItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "gem_of_repairing")))));
    /**
     * While held in either hand it adds -0.1 movement speed, and in the main hand +1 sweeping
     * damage ratio; the sword call applies netherite sword stats with 1.5 attack damage and -3.0
     * attack speed arguments.
     */
    public static final Item RESONANT_SPOTLIGHT = registerItem("resonant_spotlight", new ResonantSpotlightItem(new Item.Properties()
            .durability(2031)
            .fireResistant()
            .repairable(Items.ECHO_SHARD)
            .enchantable(30)
            .attributes(ItemAttributeModifiers.builder()
                    .add(Attributes.MOVEMENT_SPEED,
                            new AttributeModifier(Identifier.fromNamespaceAndPath(Rush.MOD_ID, "rush_speed_modifier"), -0.1, AttributeModifier.Operation.ADD_VALUE),
                            EquipmentSlotGroup.HAND)
                    .add(Attributes.SWEEPING_DAMAGE_RATIO,
                            new AttributeModifier(Identifier.fromNamespaceAndPath(Rush.MOD_ID, "rush_sweep_modifier"), 1, AttributeModifier.Operation.ADD_VALUE),
                            EquipmentSlotGroup.MAINHAND)
                    .build())
            .rarity(Rarity.EPIC)
            .sword(ToolMaterial.NETHERITE, 1.5f, -3.0f)
            .setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "resonant_spotlight")))));
    public static final Item FIGHT_PICKER = registerItem("fight_picker", new FightPickerItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "fight_picker")))));
    public static final Item LIGHTER_THAN_AIR = registerItem("lighter_than_air",
            new LighterThanAirItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "lighter_than_air")))));
    public static final Item SCYTHE_WITH_THE_DASH = registerItem("scythe_with_the_dash", new ScytheWithTheDashItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "scythe_with_the_dash")))));
    public static final Item SHADOW_SWORD = registerItem("shadow_sword", new ShadowSwordItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "shadow_sword")))));
    public static final Item SHADOW_AXE = registerItem("shadow_axe", new ShadowAxeItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "shadow_axe")))));
    public static final Item SHADOW_PICKAXE = registerItem("shadow_pickaxe", new ShadowPickaxeItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "shadow_pickaxe")))));
    public static final Item SHADOW_SHOVEL = registerItem("shadow_shovel", new ShadowShovelItem(new Item.Properties().setId(ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "shadow_shovel")))));

    /**
     * Returns the same instance it registered, so each field and its registry entry are one
     * object. In every entry, the name here and the one passed to setId are the same string; keep
     * them in step when renaming.
     */
    private static Item registerItem(String name, Item item) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.fromNamespaceAndPath(Rush.MOD_ID, name), item);
    }

    /**
     * Its body only logs and hooks the tab, but calling it loads this class and so runs every
     * registration above; each further call registers another tab callback.
     */
    public static void registerModItems() {
        Rush.LOGGER.info("Registering Items from " + Rush.MOD_ID);

        // Registers a modifier for the vanilla tools and utilities tab; the callback adds no
        // entries, so that tab's contents stay as they were.
        CreativeModeTabEvents.modifyOutputEvent(CreativeModeTabs.TOOLS_AND_UTILITIES).register(entries -> {
        });

    }
}
