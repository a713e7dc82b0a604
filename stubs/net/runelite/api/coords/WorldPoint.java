// Stand-in of the game client: a tile of the world.
package net.runelite.api.coords;

public record WorldPoint(int x, int y, int plane) {
	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getPlane() {
		return plane;
	}

	public int distanceTo(WorldPoint other) {
		return other.plane != plane ? Integer.MAX_VALUE : distanceTo2D(other);
	}

	public int distanceTo2D(WorldPoint other) {
		return Math.max(Math.abs(other.x - x), Math.abs(other.y - y));
	}
}
