// Stand-in.
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphicsExtractor;

public class HudElementRegistry {
	public static final List<BiConsumer<GuiGraphicsExtractor, DeltaTracker>> ELEMENTS = new ArrayList<>();

	/**
	 * The id is ignored here, while Fabric keys each element by it.
	 */
	public static void addLast(Object id, BiConsumer<GuiGraphicsExtractor, DeltaTracker> element) {
		ELEMENTS.add(element);
	}
}
