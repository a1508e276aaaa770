// Stand-in for Minecraft's DamageSources: makes the damage source for an attack.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.LivingEntity;

public class DamageSources {
    public DamageSource mobAttack(LivingEntity mob) {
        return new DamageSource(mob);
    }
}
