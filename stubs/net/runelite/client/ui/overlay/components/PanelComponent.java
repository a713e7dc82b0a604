// Stand-in of the game client: the components of an overlay panel.
package net.runelite.client.ui.overlay.components;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
public class PanelComponent {
	private final List<Object> children = new ArrayList<>();
	@Setter
	private Dimension preferredSize = new Dimension();
}
