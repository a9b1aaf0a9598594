// The game client's stand-in: a line of a panel, a label on the left and a value on the right.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;

public class LineComponent {

    private String left;
    private String right;

    public static LineComponent builder() {
        return new LineComponent();
    }

    public LineComponent left(String left) {
        this.left = left;
        return this;
    }

    public LineComponent right(String right) {
        this.right = right;
        return this;
    }

    public LineComponent build() {
        return this;
    }

    void render(Graphics2D graphics, int x, int y, int width) {
        graphics.setColor(Color.WHITE);
        draw(graphics, left, x, y);
        if (right != null) {
            draw(graphics, right, x + width - graphics.getFontMetrics().stringWidth(right), y);
        }
    }

    /**
     * A null text draws as nothing.
     */
    static void draw(Graphics2D graphics, String text, int x, int y) {
        if (text != null) {
            graphics.drawString(text, x, y);
        }
    }
}
