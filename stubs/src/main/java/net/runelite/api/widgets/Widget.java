// The game client's stand-in: a widget the scene shows.
package net.runelite.api.widgets;

public class Widget {

    private final String text;

    public Widget(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
