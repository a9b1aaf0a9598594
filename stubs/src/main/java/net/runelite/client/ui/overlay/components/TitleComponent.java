// The game client's stand-in: a panel's centred, coloured title.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;

public class TitleComponent extends LineComponent {

    private String text;
    private Color color = Color.WHITE;

    /**
     * The builder is the component itself, unlike RuneLite's separate builder object, so setters
     * called after build() still change the line.
     */
    public static TitleComponent builder() {
        return new TitleComponent();
    }

    public TitleComponent text(String text) {
        this.text = text;
        return this;
    }

    public TitleComponent color(Color color) {
        this.color = color;
        return this;
    }

    @Override
    public TitleComponent build() {
        return this;
    }

    @Override
    void render(Graphics2D graphics, int x, int y, int width) {
        graphics.setColor(color);
        int textWidth = text == null ? 0 : graphics.getFontMetrics().stringWidth(text);
        draw(graphics, text, x + (width - textWidth) / 2, y);
    }
}
