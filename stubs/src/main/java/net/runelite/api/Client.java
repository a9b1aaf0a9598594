// The game client's stand-in: holds the world that a scene file describes, in place of the game server.
package net.runelite.api;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.runelite.api.coords.WorldPoint;
import net.runelite.api.widgets.Widget;
import net.runelite.client.eventbus.EventBus;
import net.unethicalite.api.events.MenuActionProcessed;

public class Client {

    private final EventBus eventBus;
    private final List<NPC> npcs = new ArrayList<>();
    private final List<TileObject> objects = new ArrayList<>();
    private final Map<String, Widget> widgets = new HashMap<>();
    private final Set<WorldPoint> walls = new HashSet<>();
    private Player localPlayer;

    /**
     * Reads a scene, one thing a line ('#' starts a comment):
     * player X Y PLANE COMBAT / npc NAME X Y PLANE alive|dead OPTION... /
     * object ID X Y PLANE OPTION... / widget GROUP CHILD TEXT... / wall X Y PLANE
     */
    public Client(Path scene, EventBus eventBus) throws IOException {
        this.eventBus = eventBus;
        for (String line : Files.readAllLines(scene)) {
            String[] f = line.replaceAll("#.*", "").trim().split("\\s+");
            List<String> words = Arrays.asList(f);
            switch (f[0]) {
                case "player":
                    localPlayer = new Player(point(f, 1), Integer.parseInt(f[4]));
                    break;
                case "npc":
                    npcs.add(new NPC(this, f[1], point(f, 2), f[5].equals("dead"), words.subList(6, f.length)));
                    break;
                case "object":
                    objects.add(new TileObject(this, Integer.parseInt(f[1]), point(f, 2), words.subList(5, f.length)));
                    break;
                case "widget":
                    widgets.put(f[1] + ":" + f[2], new Widget(String.join(" ", words.subList(3, f.length))));
                    break;
                case "wall":
                    walls.add(point(f, 1));
                    break;
                default:
                    break;
            }
        }
    }

    private static WorldPoint point(String[] f, int i) {
        return new WorldPoint(Integer.parseInt(f[i]), Integer.parseInt(f[i + 1]), Integer.parseInt(f[i + 2]));
    }

    public Player getLocalPlayer() {
        return localPlayer;
    }

    public List<NPC> getNpcs() {
        return npcs;
    }

    public List<TileObject> getObjects() {
        return objects;
    }

    public Widget getWidget(int group, int child) {
        return widgets.get(group + ":" + child);
    }

    public Set<WorldPoint> getWalls() {
        return walls;
    }

    /**
     * The scene's south-west corner: that of the region the player stands in.
     */
    public int getBaseX() {
        return localPlayer.getWorldLocation().getX() & ~63;
    }

    public int getBaseY() {
        return localPlayer.getWorldLocation().getY() & ~63;
    }

    public int getPlane() {
        return localPlayer.getWorldLocation().getPlane();
    }

    /**
     * Each interaction is posted as a menu action naming its target.
     */
    void menuAction(String target) {
        eventBus.post(new MenuActionProcessed(target));
    }
}
