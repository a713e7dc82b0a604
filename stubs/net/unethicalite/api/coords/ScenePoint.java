// Stand-in of the game client: a tile of the loaded scene; this scene starts at the world's origin.
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;

public record ScenePoint(int x, int y) {
	public static ScenePoint fromWorld(WorldPoint point) {
		return new ScenePoint(point.getX(), point.getY());
	}

	public int distanceTo(ScenePoint other) {
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}
}
