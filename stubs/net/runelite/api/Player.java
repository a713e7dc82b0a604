// Stand-in of the game client: the local player.
package net.runelite.api;

import lombok.Getter;
import lombok.Setter;

import net.runelite.api.coords.WorldPoint;

/**
 * Unlike RuneLite's Player interface, this class holds plain settable fields.
 */
@Getter
@Setter
public class Player implements Locatable {
	private WorldPoint worldLocation;
	private int animation = -1;
	private boolean moving;

	public Player(WorldPoint worldLocation) {
		this.worldLocation = worldLocation;
	}

	public boolean isAnimating() {
		return animation != -1;
	}

	public int getPlane() {
		return worldLocation.getPlane();
	}
}
