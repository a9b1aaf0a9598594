package gg.normetro.minigame.tasks;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.runelite.api.Client;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.pathfinder.LocalCollisionMap;
import net.unethicalite.api.movement.pathfinder.Pathfinder;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.api.widgets.Widgets;
import net.unethicalite.client.Static;
import net.unethicalite.client.managers.RegionManager;

/**
 * Moves the player toward Pest Control portals and reports which game widgets are open.
 */
public class PortalNavigator {

    private static final Random random;

    static {
        random = new Random();
    }

    /**
     * Shared by all tasks. EnterBoatTask sets it on boarding. walkToPortal switches on it, which
     * throws NullPointerException while it is still null.
     */
    public static PortalSide nextPortal;

    public static WorldPoint toNearestWorldPoint(RegionPoint from) {
        if (from == null) {
            return null;
        }

        WorldPoint worldPoint = from.toWorld();

        Client client = Static.getClient();
        // In an instance one template point can map to several local copies; the copy nearest the
        // scene's base corner wins. With no copies, the template point is returned unchanged.
        return WorldPoint.toLocalInstance(client, worldPoint).stream().min(Comparator.comparingInt(x -> x.distanceTo(new WorldPoint(client.getBaseX(), client.getBaseY(), client.getPlane())))).orElse(worldPoint);
    }

    public boolean isBoatInfoVisible() {
        return Widgets.get(WidgetInfo.PEST_CONTROL_BOAT_INFO) != null;
    }

    public PortalSide pickRandomPortal() {
        return PortalSide.values()[random.nextInt(PortalSide.values().length)];
    }

    public boolean isKnightInfoVisible() {
        return Widgets.get(WidgetInfo.PEST_CONTROL_KNIGHT_INFO_CONTAINER) != null;
    }

    /**
     * Targets are region-local tiles (0..63) in region 10536, converted by toNearestWorldPoint.
     */
    public void walkToPortal() {
        switch (nextPortal) {
            case EAST:
                walkTo(46, 33, 0);
                break;
            case WEST:
                walkTo(12, 33, 0);
                break;
            case SOUTH:
                walkTo(32, 18, 0);
                break;
            default:
                break;
        }
    }

    /**
     * Takes the portal with the highest minimum combat level the player meets. With levels
     * 40/70/100 and combat 85, the 70 portal is picked. Returns null when the player meets none.
     */
    public PortalType findBestPortal() {
        int combatLevel = Players.getLocal().getCombatLevel();
        return Arrays.stream(PortalType.values())
                .filter(p -> p.getMinCombatLevel() <= combatLevel)
                .max(Comparator.comparing(PortalType::getMinCombatLevel))
                .orElse(null);
    }

    private void walkTo(int x, int y, int plane) {
        Map links = Walker.buildTransportLinks();

        LocalCollisionMap localCollisionMap = new LocalCollisionMap(Static.getGlobalCollisionMap(), false);
        // coordinates are relative to region 10536
        Pathfinder pathFinder = new Pathfinder(
                localCollisionMap,
                links,
                List.of(Players.getLocal().getWorldLocation()),
                toNearestWorldPoint(new RegionPoint(x, y, plane, 10536)),
                RegionManager.avoidWilderness()
        );

        List<WorldPoint> path = pathFinder.find();

        Walker.walkAlong(path, links);
    }
}
