// Stand-in for Minecraft's LivingEntity: effects, health, two hands, and the item in use, whose onUseTick runs each tick.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> effects = new HashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health = 20;
    private boolean fallFlying;
    private ItemStack useItem = ItemStack.EMPTY;
    private int useItemRemaining;
    private LivingEntity lastHurtByMob;

    public LivingEntity(Level level) {
        super(level);
    }

    @Override
    public void tick() {
        super.tick();
        if (isUsingItem()) {
            useItem.getItem().onUseTick(level(), this, useItem, useItemRemaining);
            // Ending use only clears it, where Minecraft calls the item's finish or release hook.
            if (isUsingItem() && --useItemRemaining <= 0) releaseUsingItem();
        }
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any existing effect outright, where Minecraft merges it with the existing one.
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return effects.get(effect);
    }

    public float getHealth() {
        return health;
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Subtracts damage directly with no armor or death, so health can go below zero, unlike
        // Minecraft.
        health -= amount;
        if (source.getEntity() instanceof LivingEntity attacker) lastHurtByMob = attacker;
        return true;
    }

    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }
    @Override public boolean isPickable() { return !isRemoved(); }

    public ItemStack getItemInHand(InteractionHand hand) { return hands.getOrDefault(hand, ItemStack.EMPTY); }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands.put(hand, stack); }
    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }
    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

    public boolean isFallFlying() { return fallFlying; }
    public void setFallFlying(boolean fallFlying) { this.fallFlying = fallFlying; }

    public void startUsingItem(InteractionHand hand) {
        useItem = getItemInHand(hand);
        useItemRemaining = useItem.getItem().getUseDuration(useItem, this);
    }

    public void releaseUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    public boolean isUsingItem() {
        return !useItem.isEmpty() && useItemRemaining > 0;
    }

    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }
}
