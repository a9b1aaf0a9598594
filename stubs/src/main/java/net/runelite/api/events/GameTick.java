// The game client's stand-in: posted once every game tick.
package net.runelite.api.events;

public class GameTick {
}
