// Stand-in.
package net.minecraft.sounds;

public class SoundEvents {
	public static final String BELL_RESONATE = "bell";
}
