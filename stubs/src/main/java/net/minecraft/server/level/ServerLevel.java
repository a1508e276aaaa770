// Stand-in for Minecraft's ServerLevel: the server's level, which sends particles to the players.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;

    public ServerLevel(MinecraftServer server) {
        super(false);
        this.server = server;
        server.levels.put(dimension(), this);
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    /**
     * Only records the particle; Minecraft returns how many players received it.
     */
    public int sendParticles(ParticleOptions particle, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        particles.add(new Particle(particle, x, y, z, count));
        return count;
    }
}
