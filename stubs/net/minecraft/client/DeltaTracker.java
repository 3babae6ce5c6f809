// Stand-in.
package net.minecraft.client;

/**
 * Empty here; the game's tracker supplies partial-tick timing.
 */
public class DeltaTracker {
}
