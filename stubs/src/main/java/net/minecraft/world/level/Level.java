// Stand-in for Minecraft's Level: blocks and fluids by position, and a record of the sounds, particles (added ones only on the client), added entities and destroyed blocks.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public class Level {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, Identifier.withDefaultNamespace("overworld"));

    public record Particle(ParticleOptions type, double x, double y, double z, int count) {}

    private final boolean isClientSide;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    public final Set<BlockPos> fluids = new HashSet<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<Entity> entities = new ArrayList<>();
    public final List<BlockPos> destroyed = new ArrayList<>();

    public Level(boolean isClientSide) {
        this.isClientSide = isClientSide;
    }

    public boolean isClientSide() { return isClientSide; }
    /**
     * Always null here, even on the server side, where Minecraft returns the running server.
     */
    public MinecraftServer getServer() { return null; }
    public ResourceKey<Level> dimension() { return OVERWORLD; }
    public DamageSources damageSources() { return new DamageSources(); }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public void setBlock(BlockPos pos, BlockState state) { blocks.put(pos, state); }
    public FluidState getFluidState(BlockPos pos) { return new FluidState(!fluids.contains(pos)); }

    /**
     * Records the position even where there is air and ignores drops and the breaker; Minecraft
     * returns false for an air position without destroying anything.
     */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity breaker) {
        destroyed.add(pos);
        return blocks.remove(pos) != null;
    }

    public boolean addFreshEntity(Entity entity) {
        return entities.add(entity);
    }

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        if (isClientSide) particles.add(new Particle(particle, x, y, z, 1));
    }

    public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Records every sound on either side and whatever the except entity is, dropping volume,
        // pitch and position; nothing is played.
        sounds.add(sound);
    }

    public void playSound(Entity except, double x, double y, double z, SoundEvent sound, SoundSource source) {
        playSound(except, x, y, z, sound, source, 1, 1);
    }

    public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }

    public void playSound(Entity except, BlockPos pos, SoundEvent sound, SoundSource source) {
        playSound(except, pos, sound, source, 1, 1);
    }

    public void playSound(Entity except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, entity.getX(), entity.getY(), entity.getZ(), sound, source, volume, pitch);
    }
}
