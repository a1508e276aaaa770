// Stand-in for Minecraft's Attributes: the attributes the mod's items modify.
package net.minecraft.world.entity.ai.attributes;

public class Attributes {
    /**
     * Minecraft holds these as Holder<Attribute>; here they are plain attributes.
     */
    public static final Attribute ARMOR = new Attribute("armor");
    public static final Attribute ATTACK_SPEED = new Attribute("attack_speed");
    public static final Attribute ATTACK_KNOCKBACK = new Attribute("attack_knockback");
    public static final Attribute MOVEMENT_SPEED = new Attribute("movement_speed");
    public static final Attribute SWEEPING_DAMAGE_RATIO = new Attribute("sweeping_damage_ratio");
    public static final Attribute STEP_HEIGHT = new Attribute("step_height");
    public static final Attribute FALL_DAMAGE_MULTIPLIER = new Attribute("fall_damage_multiplier");
}
