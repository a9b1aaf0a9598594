// The game client's stand-in: a tile given within its 64 by 64 region.
package net.unethicalite.api.coords;

import net.runelite.api.coords.WorldPoint;

public class RegionPoint {

    private final int x;
    private final int y;
    private final int plane;
    private final int region;

    public RegionPoint(int x, int y, int plane, int region) {
        this.x = x;
        this.y = y;
        this.plane = plane;
        this.region = region;
    }

    /**
     * A region id holds the region's x in its high byte and its y in its low byte.
     */
    public WorldPoint toWorld() {
        return new WorldPoint((region >> 8) * 64 + x, (region & 255) * 64 + y, plane);
    }
}
