// The game client's stand-in.
package net.unethicalite.client.managers;

public class RegionManager {

    /**
     * The stand-in's world has no wilderness, so there is none to avoid.
     */
    public static boolean avoidWilderness() {
        return false;
    }
}
