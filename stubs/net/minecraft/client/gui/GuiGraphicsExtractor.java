// Stand-in: keeps each visible draw as text.
package net.minecraft.client.gui;

import java.util.ArrayList;

public class GuiGraphicsExtractor extends ArrayList<String> {
	/**
	 * Fixed here; the game's value follows window size and GUI scale.
	 */
	public int guiWidth() {
		return 320;
	}

	public void item(Object stack, int x, int y) {
		add(stack + " " + x + " " + y);
	}

	public void text(Object font, String text, int x, int y, int color) {
		if (color >>> 24 > 0) add(text + " " + x + " " + y);
	}
}
