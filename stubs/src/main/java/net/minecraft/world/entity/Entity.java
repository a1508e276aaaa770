// Stand-in for Minecraft's Entity: level, position, velocity, rotation and custom name, with no physics of its own.
package net.minecraft.world.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean onGround;
    private boolean shiftKeyDown;
    private boolean removed;
    private Component customName;
    public double fallDistance;
    public boolean needsSync;

    public Entity(Level level) {
        this.level = level;
    }

    /**
     * Does nothing here, whereas Minecraft moves the entity every tick.
     */
    public void tick() {
    }

    public Level level() { return level; }
    /**
     * Always empty, while Minecraft returns the level's registry access.
     */
    public RegistryAccess registryAccess() { return RegistryAccess.EMPTY; }

    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public Vec3 position() { return position; }
    public BlockPos blockPosition() { return BlockPos.containing(position); }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
    public void addDeltaMovement(Vec3 added) { setDeltaMovement(deltaMovement.add(added)); }
    public void push(double x, double y, double z) { addDeltaMovement(new Vec3(x, y, z)); }

    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }

    /** Yaw 0 looks along +Z and positive pitch looks down. */
    protected static Vec3 calculateViewVector(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /**
     * The partial tick is ignored, where Minecraft interpolates between the old and current
     * rotation.
     */
    public Vec3 getViewVector(float partialTick) { return calculateViewVector(xRot, yRot); }
    public Vec3 getLookAngle() { return getViewVector(1.0f); }
    /**
     * Uses the body yaw, where Minecraft uses the head yaw.
     */
    public Vec3 getHeadLookAngle() { return getViewVector(1.0f); }

    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
    public boolean isRemoved() { return removed; }
    /**
     * Only sets the flag; the entity stays in its level's entity list, unlike Minecraft.
     */
    public void discard() { removed = true; }
    public boolean isPickable() { return false; }

    public boolean hasCustomName() { return customName != null; }
    public Component getCustomName() { return customName; }
    public void setCustomName(Component customName) { this.customName = customName; }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, volume, pitch);
    }

    /** With no relative coordinates, position and rotation are set outright and the velocity is cleared. */
    public boolean teleportTo(ServerLevel level, double x, double y, double z, Set<Relative> relatives, float yRot, float xRot, boolean resetCamera) {
        // The level is ignored, so the entity never changes level, unlike Minecraft.
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
        setDeltaMovement(Vec3.ZERO);
        return true;
    }
}
