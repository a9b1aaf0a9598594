// The game client's stand-in: the local player, who walks one tile a tick along a path.
package net.runelite.api;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import net.runelite.api.coords.WorldPoint;

public class Player {

    private final int combatLevel;
    private final Deque<WorldPoint> path = new ArrayDeque<>();
    private WorldPoint location;
    private WorldPoint destination;
    private NPC interacting;

    public Player(WorldPoint location, int combatLevel) {
        this.location = location;
        this.combatLevel = combatLevel;
    }

    public WorldPoint getWorldLocation() {
        return location;
    }

    public int getCombatLevel() {
        return combatLevel;
    }

    public NPC getInteracting() {
        return interacting;
    }

    void setInteracting(NPC interacting) {
        this.interacting = interacting;
    }

    public WorldPoint getDestination() {
        return destination;
    }

    /**
     * Sets off for a destination along a path; a null path (no route) takes no step.
     */
    public void walk(WorldPoint destination, List<WorldPoint> path) {
        this.destination = destination;
        this.path.clear();
        if (path != null) {
            this.path.addAll(path);
        }
    }

    public boolean isMoving() {
        return !path.isEmpty();
    }

    /**
     * The tick's move: the next tile of the path, if any is left.
     */
    public void step() {
        if (isMoving()) {
            location = path.poll();
        }
    }
}
