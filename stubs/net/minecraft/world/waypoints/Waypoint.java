// Stand-in.
package net.minecraft.world.waypoints;

public interface Waypoint {
	class Icon {
		/**
		 * Both start null here; the game's Icon sets defaults.
		 */
		public Object style;
		public Object color;
	}
}
