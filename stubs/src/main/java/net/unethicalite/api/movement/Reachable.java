// The game client's stand-in.
package net.unethicalite.api.movement;

import net.runelite.api.NPC;

public class Reachable {

    /**
     * True when a path reaches the target's tile.
     */
    public static boolean isInteractable(NPC target) {
        return Movement.pathTo(target.getWorldLocation()) != null;
    }
}
