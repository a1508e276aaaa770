// Stand-in for Minecraft's MobEffects: the status effects the mod gives.
package net.minecraft.world.effect;

public class MobEffects {
    /**
     * Minecraft holds these as Holder<MobEffect>; here they are plain effects.
     */
    public static final MobEffect INVISIBILITY = new MobEffect("invisibility");
    public static final MobEffect RESISTANCE = new MobEffect("resistance");
    public static final MobEffect SPEED = new MobEffect("speed");
    public static final MobEffect SLOWNESS = new MobEffect("slowness");
    public static final MobEffect BLINDNESS = new MobEffect("blindness");
    public static final MobEffect LEVITATION = new MobEffect("levitation");
    public static final MobEffect STRENGTH = new MobEffect("strength");
    public static final MobEffect HASTE = new MobEffect("haste");
    public static final MobEffect FIRE_RESISTANCE = new MobEffect("fire_resistance");
}
