// The game client's stand-in: static access to the client.
package net.unethicalite.client;

import net.runelite.api.Client;
import net.unethicalite.api.movement.pathfinder.GlobalCollisionMap;

public class Static {

    private static Client client;

    public static Client getClient() {
        return client;
    }

    public static void setClient(Client client) {
        Static.client = client;
    }

    /**
     * This builds a new map from the client's walls on every call, where the client keeps one
     * loaded map.
     */
    public static GlobalCollisionMap getGlobalCollisionMap() {
        return new GlobalCollisionMap(client.getWalls());
    }
}
