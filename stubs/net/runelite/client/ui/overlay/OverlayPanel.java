// Stand-in of the game client: an overlay drawn as a panel of lines; render draws the panel, keeps its lines, then clears it.
package net.runelite.client.ui.overlay;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.List;
import java.util.stream.Collectors;

import lombok.Getter;
import lombok.Setter;

import net.runelite.client.ui.overlay.components.PanelComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

@Setter
public class OverlayPanel {
	protected final PanelComponent panelComponent = new PanelComponent();
	private OverlayPosition position;
	private OverlayPriority priority;
	@Getter
	private List<String> lines = List.of();

	public Dimension render(Graphics2D graphics) {
		List<Object> children = panelComponent.getChildren();
		// lines keeps each child's text for reading after render, a list that RuneLite's
		// OverlayPanel does not have.
		lines = children.stream().map(String::valueOf).collect(Collectors.toList());
		Dimension size = new Dimension(panelComponent.getPreferredSize().width, 16 * lines.size() + 4);
		graphics.setColor(Color.DARK_GRAY);
		graphics.fillRect(0, 0, size.width, size.height);
		for (int i = 0; i < children.size(); i++) {
			graphics.setColor(children.get(i) instanceof TitleComponent ? ((TitleComponent) children.get(i)).getColor() : Color.WHITE);
			graphics.drawString(lines.get(i), 4, 16 * (i + 1));
		}
		children.clear();
		return size;
	}
}
