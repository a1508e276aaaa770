// Stand-in for Minecraft's ParticleUtils: asks the level for a particle just below a block.
package net.minecraft.util;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ParticleUtils {
    public static void spawnParticleBelow(Level level, BlockPos pos, RandomSource random, Supplier<ParticleOptions> particle) {
        level.addParticle(particle.get(), pos.getX() + random.nextDouble(), pos.getY() - 0.05, pos.getZ() + random.nextDouble(), 0, 0, 0);
    }
}
