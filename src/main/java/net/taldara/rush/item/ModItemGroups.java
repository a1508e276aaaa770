/*
 * Registers the mod's creative tab as a static field when the class first loads;
 * registerItemGroups only logs, and calling it is what triggers that load.
 */
package net.taldara.rush.item;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.taldara.rush.Rush;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public class ModItemGroups {

    public static final CreativeModeTab RUSH_ITEMS_GROUP = Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, Identifier.fromNamespaceAndPath(Rush.MOD_ID, "rush_items"),
            FabricCreativeModeTab.builder()
                    .icon(() -> new ItemStack(ModItems.LEAF_CHARM)).title(Component.translatable("itemgroup.rush.rush_items"))
                    .displayItems((displayContext, entries) -> {
                        // Entries appear in this order; registered items left out here, such as
                        // ENDLESS_PEARL and the shadow tools, do not show in this tab.
                        entries.accept(ModItems.LEAF_CHARM);
                        entries.accept(ModItems.SOUL_DIFFUSER);
                        entries.accept(ModItems.FLASH_SHARD);
                        entries.accept(ModItems.GLASS_MASK);
                        entries.accept(ModItems.BEDROCK_SPLITTER);
                        entries.accept(ModItems.UNBREAKING_CHARM);
                        entries.accept(ModItems.GEM_OF_REPAIRING);
                        entries.accept(ModItems.FIGHT_PICKER);
                    }).build());

    public static void registerItemGroups() {
        Rush.LOGGER.info("Registering Items from " + Rush.MOD_ID);
    }
}
