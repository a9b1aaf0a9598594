// The game client's stand-in: breadth-first over the tiles not walled, to any of eight neighbours.
package net.unethicalite.api.movement.pathfinder;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import net.runelite.api.coords.WorldPoint;

public class Pathfinder {

    /**
     * Tiles looked at before a target is given up as out of reach.
     */
    private static final int MAX_TILES = 20000;

    private final CollisionMap map;
    private final List<WorldPoint> starts;
    private final WorldPoint target;

    /**
     * The stand-in's world has no transports and no wilderness, so links and avoidWilderness
     * change nothing.
     */
    public Pathfinder(CollisionMap map, Map<WorldPoint, List<WorldPoint>> links, List<WorldPoint> starts,
                      WorldPoint target, boolean avoidWilderness) {
        this.map = map;
        this.starts = starts;
        this.target = target;
    }

    /**
     * The tiles to step on, the target last and the start left out; null when none reaches it.
     */
    public List<WorldPoint> find() {
        Map<WorldPoint, WorldPoint> cameFrom = new HashMap<>();
        Queue<WorldPoint> queue = new ArrayDeque<>(starts);
        starts.forEach(start -> cameFrom.put(start, start));
        while (!queue.isEmpty() && cameFrom.size() < MAX_TILES) {
            WorldPoint tile = queue.poll();
            if (tile.equals(target)) {
                LinkedList<WorldPoint> path = new LinkedList<>();
                for (WorldPoint step = tile; !starts.contains(step); step = cameFrom.get(step)) {
                    path.addFirst(step);
                }
                return path;
            }
            // A diagonal step here ignores the two tiles beside it, so a path may cut past a
            // walled corner, which the game does not let the player do.
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    WorldPoint next = new WorldPoint(tile.getX() + dx, tile.getY() + dy, tile.getPlane());
                    if (!map.isBlocked(next) && cameFrom.putIfAbsent(next, tile) == null) {
                        queue.add(next);
                    }
                }
            }
        }
        return null;
    }
}
