// Stand-in of the game client: a line of an overlay panel, text on the left and on the right.
package net.runelite.client.ui.overlay.components;

import lombok.Builder;

@Builder
public class LineComponent {
	private final String left;
	private final String right;

	@Override
	public String toString() {
		return left + ": " + right;
	}
}
