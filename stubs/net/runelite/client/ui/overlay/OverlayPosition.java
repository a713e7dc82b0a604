// Stand-in of the game client: where an overlay is drawn.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
	BOTTOM_LEFT
}
