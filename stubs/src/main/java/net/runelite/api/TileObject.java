// The game client's stand-in: an object of the scene.
package net.runelite.api;

import java.util.List;

import net.runelite.api.coords.WorldPoint;

public class TileObject {

    private final Client client;
    private final int id;
    private final WorldPoint location;
    private final List<String> actions;

    public TileObject(Client client, int id, WorldPoint location, List<String> actions) {
        this.client = client;
        this.id = id;
        this.location = location;
        this.actions = actions;
    }

    public int getId() {
        return id;
    }

    public WorldPoint getWorldLocation() {
        return location;
    }

    /**
     * Only an option the object offers does anything.
     */
    public void interact(String action) {
        if (actions.contains(action)) {
            client.menuAction(String.valueOf(id));
        }
    }
}
