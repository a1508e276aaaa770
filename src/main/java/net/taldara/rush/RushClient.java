/*
 * Adds a client-side air-movement boost. setAirMobility turns on a static flag and starts a wind
 * sound, and each end-of-tick callback then pushes the airborne player's horizontal velocity
 * toward the pressed movement keys. The flag is shared with AirMobilitySoundInstance, which stops
 * its sound once the flag clears. The flag is reset on landing, in fluid, while flying or gliding,
 * and on disconnect. The scythe-dash payload is also registered here as server-to-client so the
 * server's reply can be received.
 */
package net.taldara.rush;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.taldara.rush.client.AirMobilitySoundInstance;
import net.taldara.rush.event.KeyInputHandler;
import net.taldara.rush.event.ScytheDashPayload;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class RushClient implements ClientModInitializer {
	public static boolean isAirDragReduced = false;

	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(getAirMobilityEvent());
		ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> {
			isAirDragReduced = false;
		});

		PayloadTypeRegistry.clientboundPlay().register(ScytheDashPayload.ID, ScytheDashPayload.CODEC);
		ClientPlayNetworking.registerGlobalReceiver(ScytheDashPayload.ID, (payload, context) -> {
			context.client().execute(() -> {

			});
		});

		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {

		});

		KeyInputHandler.register();
	}

	private static ClientTickEvents.EndTick getAirMobilityEvent() {
		// 1.0 leaves horizontal speed unchanged each tick; a value below 1 would damp it.
		float velocityMultiplier = 1.0f;
		float airControlStrength = 0.060f;

		return client -> {
			LocalPlayer player = client.player;

			if (player == null) return;

			if (isAirDragReduced) {
				// Air control only applies while airborne outside of fluids, flight and gliding
				if (player.onGround() || !player.level().getFluidState(player.blockPosition()).isEmpty() || player.getAbilities().flying || player.isFallFlying()) {
					isAirDragReduced = false;
					return;
				}

				Vec3 velocity = player.getDeltaMovement();
				player.setDeltaMovement(velocity.x * velocityMultiplier, velocity.y, velocity.z * velocityMultiplier);

				float forward = client.player.input.getMoveVector().y;
				float sideways = client.player.input.getMoveVector().x;

				if (forward != 0 || sideways != 0) {
					float yaw = client.player.getYRot();

					float length = (float) Math.sqrt(forward * forward + sideways * sideways);
					// Normalising first keeps the push at airControlStrength on diagonals: forward
					// 1 and sideways 1 give a length of about 1.414, so each becomes about 0.0424
					// and the combined push is still 0.06.
					forward = (forward / length) * airControlStrength;
					sideways = (sideways / length) * airControlStrength;

					float sin = (float) Math.sin(Math.toRadians(yaw));
					float cos = (float) Math.cos(Math.toRadians(yaw));

					// Rotates the input by yaw: at yaw 0, pure forward input adds 0.06 to Z; at
					// yaw 90 it adds -0.06 to X.
					double addX = sideways * cos - forward * sin;
					double addZ = forward * cos + sideways * sin;

					player.addDeltaMovement(new Vec3(addX, 0, addZ));
				}
			}
		};
	}

	/**
	 * The cast works only for the client's own LocalPlayer; any other Player subclass throws
	 * ClassCastException. Each call starts a new sound instance.
	 */
	public static void setAirMobility(Player player) {
		isAirDragReduced = true;
		Minecraft.getInstance().getSoundManager().play(new AirMobilitySoundInstance((LocalPlayer) player));
	}
}
