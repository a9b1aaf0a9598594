// The game client's stand-in: which tiles can't be walked.
package net.unethicalite.api.movement.pathfinder;

import net.runelite.api.coords.WorldPoint;

public interface CollisionMap {
    boolean isBlocked(WorldPoint tile);
}
