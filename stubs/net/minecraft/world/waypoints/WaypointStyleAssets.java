// Stand-in.
package net.minecraft.world.waypoints;

public class WaypointStyleAssets {
	public static final String DEFAULT = "default";
}
