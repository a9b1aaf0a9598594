// The game client's stand-in: where an overlay sits.
package net.runelite.client.ui.overlay;

public enum OverlayPosition {
    TOP_LEFT
}
