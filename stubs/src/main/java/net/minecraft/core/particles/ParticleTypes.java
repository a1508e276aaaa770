// Stand-in for Minecraft's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    /**
     * Unlike Minecraft, none of these particle types is registered.
     */
    public static final ParticleOptions SONIC_BOOM = new ParticleOptions("sonic_boom");
    public static final ParticleOptions TINTED_LEAVES = new ParticleOptions("tinted_leaves");
    public static final ParticleOptions ASH = new ParticleOptions("ash");
    public static final ParticleOptions TOTEM_OF_UNDYING = new ParticleOptions("totem_of_undying");
    public static final ParticleOptions CRIT = new ParticleOptions("crit");
    public static final ParticleOptions CLOUD = new ParticleOptions("cloud");
}
