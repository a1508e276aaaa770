// Stand-in for Minecraft's SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final SoundEvent ELYTRA_FLYING = register("item.elytra.flying");
    public static final SoundEvent SAND_BREAK = register("block.sand.break");
    public static final SoundEvent WARDEN_SONIC_BOOM = register("entity.warden.sonic_boom");
    public static final SoundEvent ENDER_DRAGON_FLAP = register("entity.ender_dragon.flap");
    public static final SoundEvent LEAF_LITTER_HIT = register("block.leaf_litter.hit");
    public static final SoundEvent END_PORTAL_FRAME_FILL = register("block.end_portal_frame.fill");
    public static final Holder<SoundEvent> ARMOR_EQUIP_NETHERITE = new Holder<>(register("item.armor.equip_netherite"));
    public static final SoundEvent BEACON_AMBIENT = register("block.beacon.ambient");
    public static final SoundEvent BEACON_ACTIVATE = register("block.beacon.activate");
    public static final SoundEvent PLAYER_ATTACK_CRIT = register("entity.player.attack.crit");
    public static final SoundEvent ANVIL_FALL = register("block.anvil.fall");
    public static final SoundEvent ENDER_CHEST_OPEN = register("block.ender_chest.open");
    public static final SoundEvent TOTEM_USE = register("item.totem.use");
    public static final SoundEvent ENDER_PEARL_THROW = register("entity.ender_pearl.throw");

    /**
     * Only builds the event, while Minecraft also registers each sound in its registry.
     */
    private static SoundEvent register(String name) {
        return new SoundEvent(Identifier.withDefaultNamespace(name));
    }
}
