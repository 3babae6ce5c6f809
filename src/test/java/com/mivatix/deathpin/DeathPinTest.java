/*
 * Drives the stub game through step lines of ticks, position and state, and checks the HUD,
 * waypoint and sound text it prints back. Before each test the player goes offline, then dies at
 * 10.5 64 -3.2 for three ticks, so every test starts from one fresh pin.
 */
package com.mivatix.deathpin;

import static org.junit.Assert.assertTrue;

import net.minecraft.client.Minecraft;
import org.junit.Before;
import org.junit.Test;

public class DeathPinTest {
	/**
	 * Shared so the mod initializes once, because calling start() again would register its tick
	 * and HUD listeners a second time.
	 */
	private static Minecraft game;

	// Going offline resets the mod.
	@Before
	public void die() throws Exception {
		if (game == null) game = Minecraft.start();
		game.step("1 0 64 0 offline");
		game.step("3 10.5 64 -3.2 dead");
	}

	private static void expect(String printed, String line) {
		assertTrue(printed, game.step(line).contains(printed));
	}

	@Test
	public void deathIsPinnedAndShown() {
		// z=-4 is Math.floor(-3.2), the block holding the player's death position.
		expect("hud [ItemStack[item=skull] 138 16, 0m  4:59 156 20] waypoints [TrackedWaypoint[block=BlockPos[x=10, y=64, z=-4], color=Optional[" + 0xFF5555 + "]]] ", "0 10.5 64 -3.2 dead");
	}

	@Test
	public void pinClearsOnCountdownOrArrival() {
		// These paused ticks must not count, since 3 + 5996 later ticks still leave the countdown
		// at 0:00 and one more tick clears it.
		game.step("9000 40 64 -3 paused");
		expect(" 29m  0:00 ", "5996 40 64 -3 alive");
		expect("hud [] waypoints [] ", "1 40 64 -3 alive");
		game.step("1 10.5 64 -3.2 dead");
		expect("hud [] waypoints [] ", "1 12 64 -3 alive");
	}

	@Test
	public void leavingClearsAndEachDeathIsPinnedAlone() {
		expect("hud [] waypoints [] ", "1 0 64 0 offline");
		expect("x=5,", "1 5 64 5 dead");
		game.step("1 30 64 30 alive");
		int bells = game.getSoundManager().size();
		expect("waypoints [TrackedWaypoint[block=BlockPos[x=30", "3 30 64 30 dead");
		// The second death plays exactly one more bell.
		assertTrue(game.getSoundManager().size() == bells + 1);
	}
}
