// The game client's stand-in.
package net.unethicalite.api.movement;

import java.util.List;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.pathfinder.LocalCollisionMap;
import net.unethicalite.api.movement.pathfinder.Pathfinder;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.client.Static;
import net.unethicalite.client.managers.RegionManager;

public class Movement {

    /**
     * A new walk may start once the player has no path left.
     */
    public static boolean shouldWalk() {
        return !Players.getLocal().isMoving();
    }

    public static void walkTo(WorldPoint destination) {
        Players.getLocal().walk(destination, pathTo(destination));
    }

    /**
     * The player's path to a tile over the scene's walls, or null when there is none.
     */
    static List<WorldPoint> pathTo(WorldPoint target) {
        return new Pathfinder(new LocalCollisionMap(Static.getGlobalCollisionMap(), false),
                Walker.buildTransportLinks(), List.of(Players.getLocal().getWorldLocation()), target,
                RegionManager.avoidWilderness()).find();
    }
}
