// The game client's stand-in.
package net.unethicalite.api.entities;

import java.util.Comparator;

import net.runelite.api.TileObject;
import net.unethicalite.client.Static;

public class TileObjects {

    /**
     * The object with that id nearest to the player, or null when the scene has none.
     */
    public static TileObject getNearest(int id) {
        return Static.getClient().getObjects().stream()
                .filter(o -> o.getId() == id)
                .min(Comparator.comparingInt(o -> o.getWorldLocation().distanceTo(Players.getLocal())))
                .orElse(null);
    }
}
