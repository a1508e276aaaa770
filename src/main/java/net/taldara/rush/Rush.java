/*
 * Runs at mod start-up: it registers items and the creative tab, then declares two
 * client-to-server packets and their handlers. Each handler defers to the server thread before
 * touching the player. A scythe-dash request costs 4.0 hunger exhaustion and is sent back with the
 * same empty payload, but only while the dash bar is at or below zero. A shadow-swap request goes
 * to the shadow item in the main hand.
 */
package net.taldara.rush;

import java.util.Objects;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.taldara.rush.event.ScytheDashPayload;
import net.taldara.rush.event.ShadowSwapPayload;
import net.taldara.rush.item.ModItemGroups;
import net.taldara.rush.item.ModItems;
import net.taldara.rush.item.custom.shadowItems.ShadowItem;
import net.taldara.rush.util.ScytheDashPlayer;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Rush implements ModInitializer {
	public static final String MOD_ID = "rush";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// Calling these loads each class, and their static fields do the registering; items come
		// first because the tab's entries reference them.
		ModItems.registerModItems();
		ModItemGroups.registerItemGroups();

		PayloadTypeRegistry.serverboundPlay().register(ScytheDashPayload.ID, ScytheDashPayload.CODEC);

		ServerPlayNetworking.registerGlobalReceiver(
				ScytheDashPayload.ID, (payload, context) ->
				Objects.requireNonNull(context.player().level().getServer()).execute(() -> {
					ServerPlayer player = context.player();
					// The cast throws ClassCastException unless ServerPlayer implements
					// ScytheDashPlayer.
					ScytheDashPlayer scytheDashPlayer = (ScytheDashPlayer) player;

					if (scytheDashPlayer.rush_1_21_11$getScytheDashBar() <= 0) {
						player.causeFoodExhaustion(4.0f);
						ServerPlayNetworking.send(player, new ScytheDashPayload());
					}
				})
		);

		PayloadTypeRegistry.serverboundPlay().register(ShadowSwapPayload.ID, ShadowSwapPayload.CODEC);

		ServerPlayNetworking.registerGlobalReceiver(
				ShadowSwapPayload.ID, (payload, context) ->
				Objects.requireNonNull(context.player().level().getServer()).execute(() -> {
					ServerPlayer player = context.player();
					// The main-hand shadow form swaps that player's hand to its next form.
					if (player.getMainHandItem().getItem() instanceof ShadowItem shadowItem) {
						shadowItem.swap(player);
					}
				})
		);
	}
}
