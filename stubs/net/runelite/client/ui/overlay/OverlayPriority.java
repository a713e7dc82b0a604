// Stand-in of the game client: the order overlays are drawn in.
package net.runelite.client.ui.overlay;

public enum OverlayPriority {
	LOW
}
