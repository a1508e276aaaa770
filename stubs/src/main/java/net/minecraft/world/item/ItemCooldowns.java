// Stand-in for Minecraft's ItemCooldowns: a player's cooldowns per item, counted in player ticks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private record Cooldown(int start, int end) {}
    private final Map<Item, Cooldown> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean isOnCooldown(ItemStack stack) {
        return getCooldownPercent(stack, 0) > 0;
    }

    public float getCooldownPercent(ItemStack stack, float partialTick) {
        Cooldown cooldown = cooldowns.get(stack.getItem());
        if (cooldown == null) return 0;
        return Math.max(0, (cooldown.end - (tickCount + partialTick)) / (cooldown.end - cooldown.start));
    }

    public void addCooldown(ItemStack stack, int ticks) {
        // Keyed by item here, ignoring the cooldown group Minecraft reads from a use-cooldown
        // component.
        cooldowns.put(stack.getItem(), new Cooldown(tickCount, tickCount + ticks));
    }

    public void tick() {
        tickCount++;
        cooldowns.values().removeIf(cooldown -> cooldown.end <= tickCount);
    }
}
