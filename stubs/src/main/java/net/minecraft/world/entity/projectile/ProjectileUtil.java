// Stand-in for Minecraft's ProjectileUtil: the nearest entity within a block of the view ray, with no blocks in the way.
package net.minecraft.world.entity.projectile;

import java.util.function.Predicate;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class ProjectileUtil {
    public static HitResult getHitResultOnViewVector(Entity entity, Predicate<Entity> filter, double distance) {
        Vec3 view = entity.getViewVector(1.0f);
        Entity nearest = null;
        double nearestAlong = distance;
        for (Entity target : entity.level().entities) {
            // The ray starts at the feet rather than the eyes and ends at positions rather than
            // hitboxes, unlike Minecraft.
            Vec3 offset = target.position().add(entity.position().scale(-1));
            double along = offset.x * view.x + offset.y * view.y + offset.z * view.z;
            if (target != entity && filter.test(target) && along >= 0 && along <= nearestAlong && offset.add(view.scale(-along)).length() < 1) {
                nearest = target;
                nearestAlong = along;
            }
        }
        return nearest == null ? new HitResult() : new EntityHitResult(nearest);
    }
}
