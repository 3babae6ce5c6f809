// Stand-in; its main plays the game.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.Scanner;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.core.BlockPos;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	public Player player;
	/**
	 * Never null here, unlike the game's level outside a world.
	 */
	public Object level = new Object();
	public final Font font = new Font();
	private final SoundManager soundManager = new SoundManager();
	private Connection connection;
	private boolean paused;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public Connection getConnection() {
		return connection;
	}

	public boolean isPaused() {
		return paused;
	}

	public SoundManager getSoundManager() {
		return soundManager;
	}

	public static void main(String[] args) throws Exception {
		start();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) System.out.println(INSTANCE.step(input.nextLine()));
	}

	// Loads the mod as Fabric Loader does.
	public static Minecraft start() throws Exception {
		String entrypoint = new String(Minecraft.class.getResourceAsStream("/fabric.mod.json").readAllBytes()).replaceAll("(?s).*\"client\": \\[\"(.*?)\".*", "$1");
		((ClientModInitializer) Class.forName(entrypoint).getConstructor().newInstance()).onInitializeClient();
		return INSTANCE;
	}

	// Runs one line `ticks x y z state`.
	public String step(String line) {
		Scanner word = new Scanner(line);
		int ticks = word.nextInt();
		player = new Player(word.nextDouble(), word.nextDouble(), word.nextDouble(), line.endsWith("dead"));
		paused = line.endsWith("paused");
		connection = line.endsWith("offline") ? null : connection == null ? new Connection() : connection;
		while (ticks-- > 0) ClientTickEvents.END_CLIENT_TICK.forEach(listener -> listener.accept(this));
		GuiGraphicsExtractor hud = new GuiGraphicsExtractor();
		HudElementRegistry.ELEMENTS.forEach(element -> element.accept(hud, new DeltaTracker()));
		return "hud " + hud + " waypoints " + (connection == null ? "[]" : connection) + " sounds " + soundManager;
	}

	public record Player(double x, double y, double z, boolean isDeadOrDying) {
		public double distanceToSqr(double x, double y, double z) {
			return Math.pow(this.x - x, 2) + Math.pow(this.y - y, 2) + Math.pow(this.z - z, 2);
		}

		public BlockPos blockPosition() {
			return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		}
	}

	public record Font() {
		public int width(String text) {
			// Counts characters, where the game's font measures pixels.
			return text.length();
		}
	}

	public static class SoundManager extends ArrayList<Object> {
		public void play(Object sound) {
			add(sound);
		}
	}

	// Holds the waypoints itself.
	public static class Connection extends ArrayList<Object> {
		public Connection getWaypointManager() {
			return this;
		}

		public void trackWaypoint(Object waypoint) {
			add(waypoint);
		}

		public void untrackWaypoint(Object waypoint) {
			remove(waypoint);
		}
	}
}
