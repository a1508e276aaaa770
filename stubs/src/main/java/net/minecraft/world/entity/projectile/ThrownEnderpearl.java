// Stand-in for Minecraft's ThrownEnderpearl: a pearl with its owner and velocity; its flight is the host's.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ThrownEnderpearl extends Entity {
    private final LivingEntity owner;

    public ThrownEnderpearl(Level level, LivingEntity owner) {
        super(level);
        this.owner = owner;
        setPos(owner.getX(), owner.getY(), owner.getZ());
    }

    public LivingEntity getOwner() {
        return owner;
    }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
        // Inaccuracy and shooter motion are ignored, unlike Minecraft.
        setDeltaMovement(calculateViewVector(xRot, yRot).scale(velocity));
    }
}
