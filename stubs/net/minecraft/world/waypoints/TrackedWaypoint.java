// Stand-in.
package net.minecraft.world.waypoints;

public record TrackedWaypoint(Object block, Object color) {
	/**
	 * Drops the id and style, which the game's waypoint keeps.
	 */
	public static TrackedWaypoint setPosition(Object id, Waypoint.Icon icon, Object block) {
		return new TrackedWaypoint(block, icon.color);
	}
}
