// The game client's stand-in: a box of lines.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

public class PanelComponent {

    private static final int PADDING = 4;
    private static final int LINE_HEIGHT = 16;

    private final List<LineComponent> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension(129, 0);

    public List<LineComponent> getChildren() {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }

    /**
     * Draws the box at the graphics' origin, at least as tall as its lines need.
     */
    public Dimension render(Graphics2D graphics) {
        int width = preferredSize.width;
        int height = Math.max(preferredSize.height, children.size() * LINE_HEIGHT + 2 * PADDING);
        graphics.setColor(new Color(30, 30, 30, 160));
        graphics.fillRect(0, 0, width, height);
        for (int i = 0; i < children.size(); i++) {
            // Each line gets a fixed 16-pixel row here, whereas RuneLite's panel stacks its
            // children by each one's rendered height plus a gap.
            children.get(i).render(graphics, PADDING, PADDING + (i + 1) * LINE_HEIGHT - 4, width - 2 * PADDING);
        }
        return new Dimension(width, height);
    }
}
