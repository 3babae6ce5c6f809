/*
 * Drops a temporary red waypoint where the local player dies and draws a HUD line with the
 * distance to it and a countdown. The end-of-tick callback notices the change from alive to dead,
 * registers the pin with the connection's waypoint manager and plays a bell. Later ticks count
 * down and remove the pin on arrival or timeout. The HUD callback reads the same fields each
 * frame, and leaving the world clears everything.
 */
package com.mivatix.deathpin;

import java.util.Optional;
import java.util.UUID;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.waypoints.TrackedWaypoint;
import net.minecraft.world.waypoints.Waypoint;
import net.minecraft.world.waypoints.WaypointStyleAssets;

public class DeathPin implements ClientModInitializer {
	public static final String MOD_ID = "deathpin";

	/**
	 * 20 ticks per second for five minutes gives 6000 ticks.
	 */
	private static final int DESPAWN_TICKS = 20 * 60 * 5;

	/**
	 * Squared so it can be compared with distanceToSqr without a square root; 16 means a 4-block
	 * radius.
	 */
	private static final double ARRIVED_RADIUS_SQUARED = 4.0 * 4.0;

	private final ItemStack skullIcon = new ItemStack(Items.SKELETON_SKULL);

	private BlockPos deathPos;
	private TrackedWaypoint trackedPin;
	private int ticksLeft;
	private boolean pinActive;

	/**
	 * Previous tick's state, so onDeath fires once per death rather than on every tick spent dead.
	 */
	private boolean wasAlive = true;

	@Override
	public void onInitializeClient() {
		ClientTickEvents.END_CLIENT_TICK.register(this::onTick);
		HudElementRegistry.addLast(
				Identifier.fromNamespaceAndPath(MOD_ID, "death_pin"),
				this::drawMarker
		);
	}


	private void onTick(Minecraft mc) {
		if (mc.player == null || mc.level == null || mc.getConnection() == null) {
			clearPin(mc);
			// A player who joins a world already dead is therefore treated as a fresh death.
			wasAlive = true;
			return;
		}

		boolean alive = !mc.player.isDeadOrDying();
		if (!alive && wasAlive) onDeath(mc);
		wasAlive = alive;

		if (!pinActive) return;

		// While the game is paused, the countdown freezes.
		if (!mc.isPaused()) ticksLeft--;

		double distSqr = mc.player.distanceToSqr(
				deathPos.getX() + 0.5,
				deathPos.getY() + 0.5,
				deathPos.getZ() + 0.5
		);
		// The alive check stops the pin clearing at once, since the player is about 0 blocks from
		// it at the moment of death.
		if (alive && distSqr <= ARRIVED_RADIUS_SQUARED) {
			clearPin(mc);
		} else if (ticksLeft <= 0) {
			clearPin(mc);
		}
	}

	private void onDeath(Minecraft mc) {
		// Any earlier pin is replaced, so only one is tracked.
		clearPin(mc);

		deathPos = mc.player.blockPosition();
		ticksLeft = DESPAWN_TICKS;

		Waypoint.Icon icon = new Waypoint.Icon();
		icon.style = WaypointStyleAssets.DEFAULT;
		icon.color = Optional.of(0xFF5555);

		trackedPin = TrackedWaypoint.setPosition(UUID.randomUUID(), icon, deathPos);
		mc.getConnection().getWaypointManager().trackWaypoint(trackedPin);
		pinActive = true;

		mc.getSoundManager().play(
				SimpleSoundInstance.forUI(
						SoundEvents.BELL_RESONATE, 0.6f)
		);
	}

	private void clearPin(Minecraft mc) {
		// Untracks only while connected; pinActive drops either way, which hides the HUD and stops
		// the countdown.
		if (trackedPin != null && mc.getConnection() != null) {
			mc.getConnection().getWaypointManager().untrackWaypoint(trackedPin);
			trackedPin = null;
		}
		pinActive = false;
	}

	private void drawMarker(GuiGraphicsExtractor extractor, DeltaTracker deltaTracker) {
		if (!pinActive || deathPos == null) return;
		Minecraft mc = Minecraft.getInstance();
		if (mc.player == null) return;

		int distance = (int) Math.sqrt(mc.player.distanceToSqr(
				deathPos.getX() + 0.5, deathPos.getY() + 0.5, deathPos.getZ() + 0.5));
		String label = distance + "m  " + formatCountdown(ticksLeft);

		int centerX = extractor.guiWidth() / 2;
		int y = 20;
		int textWidth = mc.font.width(label);

		// skull icon left of the centered text
		extractor.item(skullIcon, centerX - textWidth / 2 - 18, y - 4);
		extractor.text(mc.font, label, centerX - textWidth / 2, y, 0xFFFFFFFF);
	}


	private static String formatCountdown(int ticks) {
		// 6000 ticks gives 300 s, shown as "5:00"; negative ticks clamp to "0:00".
		int seconds = Math.max(0, ticks / 20);
		return (seconds / 60) + ":" + String.format("%02d", seconds % 60);
	}
}
