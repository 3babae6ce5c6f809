// Stand-in.
package net.minecraft.world.item;

public class Items {
	public static final String SKELETON_SKULL = "skull";
}
