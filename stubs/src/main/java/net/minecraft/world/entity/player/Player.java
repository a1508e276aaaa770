// Stand-in for Minecraft's Player: cooldowns, abilities, food exhaustion, inventory and overlay messages.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final Abilities abilities = new Abilities();
    public final List<ItemStack> inventory = new ArrayList<>();
    public final List<Component> overlayMessages = new ArrayList<>();
    public float foodExhaustion;

    protected Player(Level level) {
        super(level);
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }

    public ItemCooldowns getCooldowns() { return cooldowns; }
    public Abilities getAbilities() { return abilities; }
    public void causeFoodExhaustion(float exhaustion) { foodExhaustion += exhaustion; }
    public double entityInteractionRange() { return 3; }
    /**
     * Always appends and succeeds, where Minecraft merges into existing stacks and can fail when
     * full.
     */
    public boolean addItem(ItemStack stack) { return inventory.add(stack); }
    public void sendOverlayMessage(Component message) { overlayMessages.add(message); }
}
