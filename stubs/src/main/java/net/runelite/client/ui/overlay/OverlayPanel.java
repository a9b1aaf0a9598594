// The game client's stand-in: an overlay drawn as a panel.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;

import net.runelite.client.ui.overlay.components.PanelComponent;

public class OverlayPanel {

    protected final PanelComponent panelComponent = new PanelComponent();

    /**
     * The stand-in draws each overlay at the top left, the one position it has.
     */
    public void setPosition(OverlayPosition position) {
    }

    /**
     * Draws the panel, then clears it: the overlay adds its lines anew for each frame.
     */
    public Dimension render(Graphics2D graphics) {
        Dimension size = panelComponent.render(graphics);
        panelComponent.getChildren().clear();
        return size;
    }
}
