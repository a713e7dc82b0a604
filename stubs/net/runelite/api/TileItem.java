// Stand-in of the game client: an item lying on a tile.
package net.runelite.api;

import lombok.AllArgsConstructor;
import lombok.Getter;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.client.Static;

@Getter
@AllArgsConstructor
public class TileItem implements Locatable {
	private final int id;
	private final int quantity;
	private final WorldPoint worldLocation;

	public int getPlane() {
		return worldLocation.getPlane();
	}

	public void interact(String action) {
		Static.getClient().act("interact ground item " + id + " x" + quantity + " " + action);
	}
}
