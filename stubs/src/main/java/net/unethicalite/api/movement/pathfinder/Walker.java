// The game client's stand-in: walks the player along a path.
package net.unethicalite.api.movement.pathfinder;

import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;

public class Walker {

    /**
     * The stand-in's world has no transports.
     */
    public static Map<WorldPoint, List<WorldPoint>> buildTransportLinks() {
        return Map.of();
    }

    /**
     * The player follows the path, a tile a tick; a null or empty path is no walk.
     */
    public static void walkAlong(List<WorldPoint> path, Map<WorldPoint, List<WorldPoint>> links) {
        if (path != null && !path.isEmpty()) {
            Players.getLocal().walk(path.get(path.size() - 1), path);
        }
    }
}
