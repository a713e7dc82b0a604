// Stand-in of the game client: the coloured title of an overlay panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;

import lombok.Builder;
import lombok.Getter;

@Builder
public class TitleComponent {
	@Getter
	private final Color color;
	private final String text;

	@Override
	public String toString() {
		return String.valueOf(text);
	}
}
