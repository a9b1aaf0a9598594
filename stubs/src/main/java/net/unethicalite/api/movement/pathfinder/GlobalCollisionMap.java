// The game client's stand-in: the scene's walls.
package net.unethicalite.api.movement.pathfinder;

import java.util.Set;

import net.runelite.api.coords.WorldPoint;

public class GlobalCollisionMap implements CollisionMap {

    private final Set<WorldPoint> walls;

    public GlobalCollisionMap(Set<WorldPoint> walls) {
        this.walls = walls;
    }

    @Override
    public boolean isBlocked(WorldPoint tile) {
        return walls.contains(tile);
    }
}
