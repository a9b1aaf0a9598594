/*
 * Runs the plug-in class end to end: each test writes a scene into a temporary folder, builds a
 * RuneLite client on it and drives it tick by tick. A recorder registered on the event bus after
 * the plug-in collects every menu action as text. The tests check those actions, the line each
 * tick returns, the overlay list and the painted pixels. PortalNavigator.nextPortal is static, so
 * it is reset before every test.
 */
package gg.normetro.minigame;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gg.normetro.minigame.tasks.PortalNavigator;
import gg.normetro.minigame.tasks.PortalSide;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.runelite.client.RuneLite;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.api.events.MenuActionProcessed;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in's jobs, each on a small scene that the stand-in client's own start loads.
 */
class SquirePestControlTest {

    /**
     * Lander gangplanks by their PortalType ids: novice 14315, intermediate 25631 and veteran
     * 25632, each offering Cross.
     */
    private static final String LANDERS = "object 14315 2658 2639 0 Cross\n"
            + "object 25631 2644 2644 0 Cross\nobject 25632 2638 2653 0 Cross\n";
    /**
     * The player stands one tile from the novice gangplank with combat 85, which reaches novice
     * (40) and intermediate (70) but not veteran (100).
     */
    private static final String BY_LANDERS = "player 2657 2639 0 85\n" + LANDERS;
    /**
     * Widget 408:0 is WidgetInfo.PEST_CONTROL_KNIGHT_INFO_CONTAINER, and its text is empty because
     * the line has no text words.
     */
    private static final String IN_GAME = "widget 408 0\nplayer 2656 2590 0 85\n";

    @TempDir
    Path dir;

    /**
     * Shared with the recorder and cleared on each load, so a loop's earlier scenes leave nothing
     * behind.
     */
    private final List<String> actions = new ArrayList<>();
    private RuneLite runeLite;

    @BeforeEach
    void noPortalChosen() {
        // The static choice outlives a test, so every test starts with no portal chosen.
        PortalNavigator.nextPortal = null;
    }

    /**
     * Loads the plug-in on a scene; the menu actions posted from then on are recorded.
     */
    private SquirePestControl load(String scene) throws Exception {
        // The constructor already turns the plug-in on, so the recorder registered below misses
        // anything posted while it starts.
        runeLite = new RuneLite(SquirePestControl.class, Files.writeString(dir.resolve("test.scene"), scene));
        actions.clear();
        runeLite.eventBus.register(new Object() {
            @Subscribe
            public void record(MenuActionProcessed event) {
                actions.add(event.toString());
            }
        });
        return (SquirePestControl) runeLite.plugin;
    }

    private static BufferedImage image() {
        // A new ARGB image has every pixel 0, which is the blank baseline the paint test compares
        // against.
        return new BufferedImage(300, 120, BufferedImage.TYPE_INT_ARGB);
    }

    private String tick() {
        return runeLite.tick(image());
    }

    /**
     * What the action prints, to standard output and error.
     */
    private static String printed(Executable action) throws Throwable {
        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Both streams go to one buffer, so a subscriber's exception, which the event bus prints
        // to standard error, is caught here too.
        System.setOut(new PrintStream(bytes, true));
        System.setErr(new PrintStream(bytes, true));
        try {
            action.execute();
        } finally {
            // The streams are restored in finally, so a failing action does not leave later output
            // captured.
            System.setOut(out);
            System.setErr(err);
        }
        return bytes.toString();
    }

    private static int[] pixels(BufferedImage image) {
        return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
    }

    @Test
    void turnsOnWithConfigOverlayAndTasksAndOffWithout() throws Throwable {
        // The config line is the proxy's toString, which runs Class.toString on the config
        // interface and so contains its name.
        assertTrue(printed(() -> load(BY_LANDERS)).contains(SquirePestControlConfig.class.getName()));
        assertTrue(tick().endsWith("overlays [InfoBox]"));
        assertEquals(1, actions.size());
        // Only shutDown is called, not stop, so the plug-in stays on the bus; no further action
        // therefore means its tasks were cleared.
        runeLite.plugin.shutDown();
        tick();
        tick();
        assertEquals(1, actions.size());
        assertTrue(runeLite.overlayManager.getOverlays().isEmpty());
    }

    @Test
    void boardsTheHighestLanderItMeetsThenSkipsATick() throws Exception {
        load(BY_LANDERS);
        tick();
        tick();
        tick();
        // Combat 85 rules out the veteran, so intermediate 25631 is the highest lander; two
        // boardings in three ticks means one tick posts nothing.
        assertEquals(List.of("MenuActionProcessed(target=25631)", "MenuActionProcessed(target=25631)"), actions);
        assertNotNull(PortalNavigator.nextPortal);
    }

    @Test
    void boardsNothingBelowTheLandersAboardOrInGame() throws Exception {
        // Combat 30 is below novice's 40, widget 407 is the boat info shown aboard, and 408 is the
        // in-game container.
        for (String scene : new String[]{"player 2657 2639 0 30\n", BY_LANDERS + "widget 407 0\n",
                BY_LANDERS + "widget 408 0\n"}) {
            PortalNavigator.nextPortal = PortalSide.EAST;
            load(scene + LANDERS);
            tick();
            assertEquals(List.of(), actions, scene);
        }
    }

    @Test
    void attacksOnlyTheLowestPriorityValidTargetOnce() throws Exception {
        // Brawler (priority 7, 2 tiles away) and Shifter (5, 4 tiles) qualify. Spinner (1) is 16
        // tiles off, Guard is no NpcType and Defiler offers no Attack, so Shifter should win as
        // the lowest priority.
        load(IN_GAME + "npc Brawler 2658 2590 0 alive Attack\nnpc Shifter 2660 2592 0 alive Attack\n"
                + "npc Spinner 2672 2590 0 alive Attack\nnpc Guard 2657 2590 0 alive Attack\n"
                + "npc Defiler 2656 2592 0 alive Examine\n");
        assertTrue(tick().contains("interacting Shifter"));
        // A second tick on the same target must not post a second action.
        tick();
        assertEquals(List.of("MenuActionProcessed(target=Shifter)"), actions);
    }

    @Test
    void walksToAnUnreachableTargetAndLeavesADeadOne() throws Exception {
        StringBuilder walls = new StringBuilder();
        // Walls fill the 3x3 block around 2660,2590 except its centre, which boxes the Torcher in.
        for (int x = 2659; x <= 2661; x++) {
            for (int y = 2589; y <= 2591; y++) {
                walls.append(x == 2660 && y == 2590 ? "" : "wall " + x + " " + y + " 0\n");
            }
        }
        load(IN_GAME + "npc Torcher 2660 2590 0 alive Attack\n" + walls);
        assertTrue(tick().contains("walking to 2660,2590,0 interacting -"));
        load(IN_GAME + "npc Ravager 2658 2590 0 dead Attack\n");
        // A dead NPC leads to no walk (the destination stays null) and no attack.
        assertTrue(tick().contains("walking to null interacting -"));
    }

    @Test
    void walksToTheChosenPortalSide() throws Exception {
        PortalNavigator.nextPortal = PortalSide.EAST;
        // Walls at x 2665, y 2590 to 2592, block the straight line east, so the route has to
        // detour.
        load("widget 408 0\nplayer 2660 2590 0 85\nwall 2665 2590 0\nwall 2665 2591 0\nwall 2665 2592 0\n");
        String line = "";
        for (int i = 0; i < 15; i++) {
            line = tick();
        }
        assertTrue(line.startsWith("player 2670,2593,0 "), line);
    }

    @Test
    void stopsItselfAtTheTargetPointsAndStartsAgainFromNone() throws Exception {
        SquirePestControl plugin = load(BY_LANDERS);
        // These values are expected to end the run on the first tick.
        plugin.setCurrentValue(4000);
        plugin.setPreviousValue(3000);
        plugin.setDifference(1000);
        tick();
        // This drops whatever the first tick posted; later ticks must post nothing, because the
        // plug-in has taken itself off the bus.
        actions.clear();
        tick();
        tick();
        assertEquals(List.of(), actions);
        assertTrue(runeLite.overlayManager.getOverlays().isEmpty());
        // This registers the plug-in again and starts it up, after which previous and difference
        // are expected to be back at 0.
        runeLite.start();
        assertEquals(0, plugin.getPreviousValue());
        assertEquals(0, plugin.getDifference());
    }

    @Test
    void readsNoPointsWithoutAShownNonEmptyWidget() throws Throwable {
        for (String widget : new String[]{"", "widget 407 5\n"}) {
            // Combat 30 keeps boarding, and the action it would print, out of the output.
            SquirePestControl plugin = load("player 2657 2639 0 30\n" + widget);
            plugin.setCurrentValue(120);
            assertEquals("", printed(this::tick), widget);
            assertEquals(120, plugin.getCurrentValue());
        }
    }

    @Test
    void paintsItsValuesUnlessThePaintIsDisabled() throws Exception {
        SquirePestControl plugin = load("player 2657 2639 0 30\n");
        OverlayPanel infoBox = runeLite.overlayManager.getOverlays().get(0);
        BufferedImage none = image();
        BufferedImage some = image();
        BufferedImage disabled = image();
        // The empty panel is 258 pixels wide, which fits inside the 300-pixel image.
        assertEquals(258, infoBox.render(none.createGraphics()).width);
        plugin.setPreviousValue(4321);
        infoBox.render(some.createGraphics());
        assertFalse(Arrays.equals(pixels(none), pixels(some)));
        plugin.setPaintDisabled(true);
        // A disabled paint renders null, so a tick would leave this overlay out of its shown list.
        assertNull(infoBox.render(disabled.createGraphics()));
        assertTrue(Arrays.stream(pixels(disabled)).allMatch(pixel -> pixel == 0));
    }

    @Test
    void printsEachMenuAction() throws Throwable {
        load(BY_LANDERS);
        assertTrue(printed(this::tick).contains("MenuActionProcessed(target=25631)"));
    }
}
