/*
 * Exercises the scythe's dash bar and the leaf charm's air mobility on both sides of the world
 * that World builds. The bar tests set values through the ScytheDashPlayer accessor, tick the
 * client and server players, and then read back the bar, the sound and particle lists, and the
 * players' motion. The air-mobility tests run Minecraft.tick with a scripted move vector. They
 * then check the RushClient.isAirDragReduced flag, the player's velocity, and the
 * AirMobilitySoundInstance that the charm starts.
 */
package net.taldara.rush;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.phys.Vec2;
import net.minecraft.world.phys.Vec3;
import net.taldara.rush.client.AirMobilitySoundInstance;
import net.taldara.rush.event.ScytheDashPayload;
import net.taldara.rush.item.ModItems;
import net.taldara.rush.util.ScytheDashPlayer;
import org.junit.jupiter.api.Test;

class DashTest {
    private final World world = new World();
    private final Minecraft client = Minecraft.getInstance();

    @Test
    void dashBarFillsByFourToSixHundredAndOnlyTheClientHearsItFill() {
        ScytheDashPlayer clientBar = World.dash(world.player);
        ScytheDashPlayer serverBar = World.dash(world.serverPlayer);
        // The client starts 8 below the 600 cap and needs two ticks of 4 to reach it; the server
        // starts 4 below and needs one.
        clientBar.rush_1_21_11$setScytheDashBar(592);
        serverBar.rush_1_21_11$setScytheDashBar(596);

        world.player.tick();
        world.serverPlayer.tick();
        // After one tick the client is at 592 + 4 = 596, still under the cap, so no fill sound has
        // played yet.
        assertEquals(596, clientBar.rush_1_21_11$getScytheDashBar());
        assertFalse(world.clientLevel.sounds.contains(SoundEvents.SAND_BREAK));
        // The first of these ticks reaches 600 and plays the fill sound. The second finds the bar
        // already full, and the list must still hold a single entry, so the sound plays once per
        // fill and never on the server.
        world.player.tick();
        world.player.tick();
        assertEquals(600, clientBar.rush_1_21_11$getScytheDashBar());
        assertEquals(600, serverBar.rush_1_21_11$getScytheDashBar());
        assertEquals(List.of(SoundEvents.SAND_BREAK), world.clientLevel.sounds);
        assertTrue(world.serverLevel.sounds.isEmpty());

        // A value above 600 that is set directly is neither refilled nor clamped by a tick.
        serverBar.rush_1_21_11$setScytheDashBar(700);
        world.serverPlayer.tick();
        assertEquals(700, serverBar.rush_1_21_11$getScytheDashBar());
    }

    @Test
    void scytheDashesWhileInUseAndPaysFromTheBar() {
        // Both sides hold the scythe with a full bar. The client looks straight up (pitch -90) so
        // its dash points along +y, and the server's fall distance is set so that the reset can be
        // seen.
        World.hold(world.serverPlayer, ModItems.SCYTHE_WITH_THE_DASH);
        World.hold(world.player, ModItems.SCYTHE_WITH_THE_DASH);
        World.dash(world.serverPlayer).rush_1_21_11$setScytheDashBar(600);
        World.dash(world.player).rush_1_21_11$setScytheDashBar(600);
        world.player.setXRot(-90);
        world.serverPlayer.fallDistance = 5;

        ModItems.SCYTHE_WITH_THE_DASH.use(world.serverLevel, world.serverPlayer, InteractionHand.MAIN_HAND);
        ModItems.SCYTHE_WITH_THE_DASH.use(world.clientLevel, world.player, InteractionHand.MAIN_HAND);
        // The server use plays the bar sound and starts a 72000-tick use with the horn animation;
        // the dash itself comes on the use ticks that follow.
        assertEquals(List.of(SoundEvents.SAND_BREAK), world.serverLevel.sounds);
        assertEquals(72000, world.serverPlayer.getUseItemRemainingTicks());
        assertEquals(ItemUseAnimation.TOOT_HORN, ModItems.SCYTHE_WITH_THE_DASH.getUseAnimation(world.serverPlayer.getMainHandItem()));

        world.serverPlayer.tick();
        world.player.tick();
        // Each tick pays 20 (the server 1 more) and the mixin then refills 4.
        assertEquals(583, World.dash(world.serverPlayer).rush_1_21_11$getScytheDashBar());
        assertEquals(584, World.dash(world.player).rush_1_21_11$getScytheDashBar());
        // On the server the dash also leaves cloud particles, clears fall distance and marks the
        // player for a motion sync; on the client it sets the upward velocity to 0.8.
        assertEquals(ParticleTypes.CLOUD, world.serverLevel.particles.getFirst().type());
        assertEquals(0, world.serverPlayer.fallDistance);
        assertTrue(world.serverPlayer.needsSync);
        assertEquals(0.8, world.player.getDeltaMovement().y, 1e-6);
    }

    @Test
    void scytheWithAnEmptyBarReleasesAndCoolsDown() {
        ItemStack scythe = World.hold(world.serverPlayer, ModItems.SCYTHE_WITH_THE_DASH);
        // 19 is below the per-tick cost of 20, so nothing is paid. The use stops, the scythe goes
        // on cooldown, and the tick's refill of 4 gives 19 + 4 = 23.
        World.dash(world.serverPlayer).rush_1_21_11$setScytheDashBar(19);
        ModItems.SCYTHE_WITH_THE_DASH.use(world.serverLevel, world.serverPlayer, InteractionHand.MAIN_HAND);

        world.serverPlayer.tick();

        assertFalse(world.serverPlayer.isUsingItem());
        assertTrue(world.serverPlayer.getCooldowns().isOnCooldown(scythe));
        assertEquals(23, World.dash(world.serverPlayer).rush_1_21_11$getScytheDashBar());
    }

    @Test
    void dashRequestWithAnEmptyBarCostsExhaustionAndIsAnswered() {
        // The first request, on the bar the new server player starts with, adds 4 exhaustion. With
        // the bar set to 1 the total stays at 4, so the second request adds none.
        ClientPlayNetworking.send(new ScytheDashPayload());
        assertEquals(4.0f, world.serverPlayer.foodExhaustion);

        World.dash(world.serverPlayer).rush_1_21_11$setScytheDashBar(1);
        ClientPlayNetworking.send(new ScytheDashPayload());
        assertEquals(4.0f, world.serverPlayer.foodExhaustion);
    }

    /**
     * Starts air mobility with the leaf charm and zeroes the velocity so that only steering shows.
     * It then sets the yaw and the move vector (x sideways, y forward) and runs one client tick.
     */
    private void airborne(float forward, float sideways, float yaw) {
        ModItems.LEAF_CHARM.use(world.clientLevel, world.player, InteractionHand.MAIN_HAND);
        world.player.setDeltaMovement(Vec3.ZERO);
        world.player.setYRot(yaw);
        world.player.input.moveVector = new Vec2(sideways, forward);
        client.tick();
    }

    @Test
    void airMobilitySteersAlongTheInputRotatedByYaw() {
        // Forward at yaw 0 gives +z 0.06. Forward plus sideways is normalised, so each axis gets
        // 0.06 / √2 ≈ 0.0424. At yaw 90, forward turns into -x.
        airborne(1, 0, 0);
        assertEquals(0.06, world.player.getDeltaMovement().z, 1e-6);
        assertEquals(0, world.player.getDeltaMovement().x, 1e-6);

        airborne(1, 1, 0);
        assertEquals(0.06 / Math.sqrt(2), world.player.getDeltaMovement().x, 1e-6);
        assertEquals(0.06 / Math.sqrt(2), world.player.getDeltaMovement().z, 1e-6);

        airborne(1, 0, 90);
        assertEquals(-0.06, world.player.getDeltaMovement().x, 1e-6);
        assertTrue(RushClient.isAirDragReduced);
    }

    @Test
    void airMobilityEndsOnGroundInFluidFlyingGlidingOrDisconnect() {
        // Each ending condition runs in a new World so that none carries into the next. After the
        // tick the charm's upward push of 1 remains, but no steering is added and the flag is off.
        List<Consumer<LocalPlayer>> endings = List.of(
                player -> player.setOnGround(true),
                player -> player.level().fluids.add(player.blockPosition()),
                player -> player.getAbilities().flying = true,
                player -> player.setFallFlying(true));
        for (Consumer<LocalPlayer> ending : endings) {
            World fresh = new World();
            ModItems.LEAF_CHARM.use(fresh.clientLevel, fresh.player, InteractionHand.MAIN_HAND);
            ending.accept(fresh.player);
            fresh.player.input.moveVector = new Vec2(0, 1);
            client.tick();
            assertFalse(RushClient.isAirDragReduced);
            assertEquals(1, fresh.player.getDeltaMovement().y);
            assertEquals(0, fresh.player.getDeltaMovement().z);
        }

        ModItems.LEAF_CHARM.use(world.clientLevel, world.player, InteractionHand.MAIN_HAND);
        // A disconnect alone, with the player still airborne, must clear the flag.
        ClientPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(null, client);
        assertFalse(RushClient.isAirDragReduced);
    }

    @Test
    void airMobilitySoundFollowsThePlayerAndStopsWithIt() {
        ModItems.LEAF_CHARM.use(world.clientLevel, world.player, InteractionHand.MAIN_HAND);
        // Using the charm on the client starts this sound as the first playing entry.
        AirMobilitySoundInstance sound = (AirMobilitySoundInstance) client.getSoundManager().playing.getFirst();
        world.player.setPos(3, 4, 5);
        world.player.setDeltaMovement(0, 0.75, 0);
        // At vertical speed 0.75 the volume is 0.25 and the pitch 0.8; at 1.5 they are 0.5 and
        // 1.25. In both samples the volume is a third of the speed, and the pitch rises with the
        // speed.
        client.getSoundManager().tick();
        assertEquals(3, sound.getX());
        assertEquals(0.25f, sound.getVolume(), 1e-6);
        assertEquals(0.8f, sound.getPitch(), 1e-6);

        world.player.setDeltaMovement(0, 1.5, 0);
        client.getSoundManager().tick();
        assertEquals(0.5f, sound.getVolume(), 1e-6);
        assertEquals(1.25f, sound.getPitch(), 1e-6);

        // A near-zero speed silences the sound but leaves it in the playing list; only discarding
        // the player stops it and removes it.
        world.player.setDeltaMovement(0, 0.005, 0);
        client.getSoundManager().tick();
        assertEquals(0f, sound.getVolume());
        assertTrue(client.getSoundManager().playing.contains(sound));

        world.player.discard();
        client.getSoundManager().tick();
        assertTrue(sound.isStopped());
        assertTrue(client.getSoundManager().playing.isEmpty());
    }

    @Test
    void airMobilitySoundStopsOnceAirMobilityIsOff() {
        ModItems.LEAF_CHARM.use(world.clientLevel, world.player, InteractionHand.MAIN_HAND);
        // Clearing the flag by hand, with no ending condition met, is enough for the next sound
        // tick to stop the sound and drop it.
        RushClient.isAirDragReduced = false;
        client.getSoundManager().tick();
        assertTrue(client.getSoundManager().playing.isEmpty());
    }
}
