/*
 * Checks the state booting the mod leaves behind once a World has been built. Exactly 16 items are
 * registered under the mod id, the scythe and the creative tab sit under their ids, and the
 * shadow-swap key is bound to mouse code 3 in the mod's keybind category. One server tick then
 * shows that the player mixin is active.
 */
package net.taldara.rush;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.mojang.blaze3d.platform.InputConstants;
import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.taldara.rush.item.ModItemGroups;
import net.taldara.rush.item.ModItems;
import org.junit.jupiter.api.Test;

class BootTest {
    @Test
    void bootRegistersItemsTabAndKeyAndAppliesTheMixin() {
        World world = new World();

        // Counts every item id whose namespace is the mod id, so adding or removing an item
        // changes this 16.
        assertEquals(16, BuiltInRegistries.ITEM.keySet().stream().filter(id -> id.namespace().equals(Rush.MOD_ID)).count());
        assertSame(ModItems.SCYTHE_WITH_THE_DASH, BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("rush", "scythe_with_the_dash")));
        assertSame(ModItemGroups.RUSH_ITEMS_GROUP, BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Identifier.fromNamespaceAndPath("rush", "rush_items")));
        KeyMapping swapKey = KeyMapping.ALL.get("key.rush.shadow_swap");
        assertEquals(InputConstants.Type.MOUSE, swapKey.type);
        assertEquals(3, swapKey.code);
        assertEquals("rush:item_keybinds", swapKey.category.id().toString());

        // The bar reads 4 after a single server tick, which is the per-tick refill, so the mixin's
        // tick hook ran on the server player.
        world.serverPlayer.tick();
        assertEquals(4, World.dash(world.serverPlayer).rush_1_21_11$getScytheDashBar());
    }
}
