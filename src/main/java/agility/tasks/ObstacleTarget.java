/*
 * Describes one obstacle by name, menu label and either an exact world point or a TileArea, and
 * locates it in the scene. getWorldLocation feeds both the distance helpers and findObject,
 * preferring the fixed point over the area's center. findObject uses matches to narrow to
 * same-named objects within 3 scene tiles of the fixed point. If that finds nothing, it falls back
 * to the nearest object anywhere with that name.
 */
package agility.tasks;

import lombok.Getter;

import net.runelite.api.Locatable;
import net.runelite.api.Player;
import net.runelite.api.TileObject;
import net.runelite.api.coords.LocalPoint;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.ScenePoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.client.Static;

public class ObstacleTarget implements Locatable {
	@Getter
	private final TileArea area;

	@Getter
	private final String name;

	@Getter
	private final String label;

	@Getter
	private final boolean preferScene;

	@Getter
	private final WorldPoint worldPoint;

	public LocalPoint getLocalLocation() {
		return LocalPoint.fromWorld(Static.getClient(), getWorldLocation());
	}

	/**
	 * Integer.MAX_VALUE stands for an unknown distance, so a missing player or location compares
	 * as farthest.
	 */
	public int distanceToPlayer() {
		final Player player = Players.getLocal();
		if (player != null) {
			return distanceTo(player);
		}
		return Integer.MAX_VALUE;
	}

	public int distanceTo(Locatable target) {
		WorldPoint worldLocation = target.getWorldLocation();
		if (worldLocation != null) {
			return distanceTo(worldLocation);
		}
		return Integer.MAX_VALUE;
	}

	public int distanceTo(WorldPoint worldPoint) {
		WorldPoint worldLocation = getWorldLocation();
		if (worldLocation != null) {
			return worldLocation.distanceTo(worldPoint);
		}
		return Integer.MAX_VALUE;
	}

	@Override
	public WorldPoint getWorldLocation() {
		return worldPoint != null ? worldPoint : getArea().getCenter();
	}

	/**
	 * Finds the nearest object matching this ObstacleTarget, falling back to the nearest object with its name.
	 * Returns null if none is found.
	 */
	public TileObject findObject() {
		TileObject gameObject = null;
		WorldPoint center = getWorldLocation();
		if (center == null) {
			gameObject = TileObjects.getNearest(this.getName());
		} else if (worldPoint != null) {
			gameObject = TileObjects.getNearest(center, this::matches);
		}
		if (gameObject != null) {
			return gameObject;
		}
		return TileObjects.getNearest(this.getName());
	}

	public boolean matches(TileObject tileObject) {
		// worldPoint is dereferenced here, so this suits only targets built with a point. Example:
		// a same-named object 3 scene tiles away matches and one 4 away does not. The name
		// comparison is exact and case-sensitive.
		return ScenePoint.fromWorld(worldPoint).distanceTo(ScenePoint.fromWorld(tileObject.getWorldLocation())) <= 3
				&& tileObject.getName().equals(this.name);
	}

	public ObstacleTarget(TileArea area, String name, String label, WorldPoint worldPoint) {
		this(area, name, label, false, worldPoint);
	}

	/**
	 * Leaves worldPoint null, so the location becomes the area's center and findObject searches by
	 * name alone.
	 */
	public ObstacleTarget(TileArea area, String name, String label) {
		this(area, name, label, false, null);
	}

	public ObstacleTarget(TileArea area, String name, String label, boolean preferScene, WorldPoint worldPoint) {
		this.area = area;
		this.name = name;
		this.label = label;
		this.preferScene = preferScene;
		this.worldPoint = worldPoint;
	}
}
