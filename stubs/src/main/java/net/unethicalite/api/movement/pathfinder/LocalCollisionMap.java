// The game client's stand-in: the map as the loaded scene sees it; with one scene, the global map.
package net.unethicalite.api.movement.pathfinder;

import net.runelite.api.coords.WorldPoint;

public class LocalCollisionMap implements CollisionMap {

    private final GlobalCollisionMap global;

    public LocalCollisionMap(GlobalCollisionMap global, boolean flag) {
        this.global = global;
    }

    @Override
    public boolean isBlocked(WorldPoint tile) {
        return global.isBlocked(tile);
    }
}
