// Stand-in: a sound is its event.
package net.minecraft.client.resources.sounds;

public class SimpleSoundInstance {
	/**
	 * Returns the event itself, not an instance.
	 */
	public static String forUI(String sound, float volume) {
		return sound;
	}
}
