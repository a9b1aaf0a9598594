// The game client's stand-in: an NPC of the scene.
package net.runelite.api;

import java.util.List;

import net.runelite.api.coords.WorldPoint;

public class NPC {

    private final Client client;
    private final String name;
    private final WorldPoint location;
    private final boolean dead;
    private final List<String> actions;

    public NPC(Client client, String name, WorldPoint location, boolean dead, List<String> actions) {
        this.client = client;
        this.name = name;
        this.location = location;
        this.dead = dead;
        this.actions = actions;
    }

    public String getName() {
        return name;
    }

    public WorldPoint getWorldLocation() {
        return location;
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }

    public boolean isDead() {
        return dead;
    }

    /**
     * Only an option the NPC offers does anything: the NPC becomes the player's target.
     */
    public void interact(String action) {
        if (hasAction(action)) {
            client.getLocalPlayer().setInteracting(this);
            client.menuAction(name);
        }
    }
}
