/*
 * Holds a rectangular, inclusive block of tiles between two corners, listed once at construction
 * for containment tests and center computation. Corners may be given in any order, since min and
 * max are taken per axis.
 */
package agility.tasks;

import java.util.ArrayList;
import java.util.List;

import net.runelite.api.Locatable;
import net.runelite.api.coords.WorldPoint;

public class TileArea {
	private final WorldPoint start;

	private final WorldPoint end;

	private final int plane;

	private final List<WorldPoint> tiles;

	public WorldPoint getEnd() {
		return end;
	}

	public WorldPoint getStart() {
		return start;
	}

	/**
	 * Both ends count: corners at x 10 and x 14 give 15 − 10 = 5.
	 */
	public int getWidth() {
		return (Math.max(this.getStart().getX(), this.getEnd().getX()) + 1)
				- Math.min(this.getStart().getX(), this.getEnd().getX());
	}

	public int getHeight() {
		return (Math.max(this.getStart().getY(), this.getEnd().getY()) + 1)
				- Math.min(this.getStart().getY(), this.getEnd().getY());
	}

	/**
	 * A linear scan using WorldPoint equality, so the plane must match as well as x and y.
	 */
	public boolean contains(final Locatable locatable) {
		for (final WorldPoint tile : this.getTiles()) {
			if (locatable.getWorldLocation().equals(tile)) {
				return true;
			}
		}
		return false;
	}

	public WorldPoint getCenter() {
		final List<WorldPoint> tiles = this.getTiles();
		int averageX = 0;
		int averageY = 0;
		for (final WorldPoint tile : tiles) {
			averageX += tile.getX();
			averageY += tile.getY();
		}
		// Integer division truncates: tiles at x 10 and 11 give 21 / 2 = 10. The tile list always
		// holds at least one tile, so the size is never zero.
		averageX /= tiles.size();
		averageY /= tiles.size();
		return new WorldPoint(averageX, averageY, this.getPlane());
	}

	public TileArea(final int x1, final int y1, final int x2, final int y2) {
		this(x1, y1, x2, y2, 0);
	}

	public TileArea(final int x1, final int y1, final int x2, final int y2, final int plane) {
		this(new WorldPoint(x1, y1, plane), new WorldPoint(x2, y2, plane), plane);
	}

	public TileArea(final WorldPoint start, final WorldPoint end) {
		this(start, end, 0);
	}

	/**
	 * Every tile takes the plane argument, not the plane of the corners; the two-point constructor
	 * passes 0.
	 */
	public TileArea(final WorldPoint start, final WorldPoint end, final int plane) {
		this.start = start;
		this.end = end;
		this.plane = plane;
		this.tiles = new ArrayList<>();
		final int startX = this.getStart().getX();
		final int startY = this.getStart().getY();
		final int endX = this.getEnd().getX();
		final int endY = this.getEnd().getY();
		for (int x = Math.min(startX, endX); x <= Math.max(startX, endX); x++) {
			// Tiles are ordered by x ascending, and within each column by y descending.
			for (int y = Math.max(startY, endY); y >= Math.min(startY, endY); y--) {
				this.tiles.add(new WorldPoint(x, y, plane));
			}
		}
	}

	/**
	 * Returns the internal list itself, so callers that modify it change what contains and
	 * getCenter see.
	 */
	public List<WorldPoint> getTiles() {
		return tiles;
	}

	public int getPlane() {
		return plane;
	}
}
