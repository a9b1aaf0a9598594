// The game client's stand-in: loads one plug-in as the client does, then plays a scene file for some ticks.
package net.runelite.client;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Provides;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.Player;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.Config;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.unethicalite.client.Static;

public class RuneLite {

    public final Client client;
    public final EventBus eventBus;
    public final OverlayManager overlayManager;
    public final Plugin plugin;

    /**
     * Reads the scene into the client, then loads the plug-in in a child injector that binds it
     * and installs it as a module, gets its config as the settings panel does, and turns it on.
     */
    @SuppressWarnings("unchecked")
    public RuneLite(Class<?> pluginClass, Path scene) throws Exception {
        Injector injector = Guice.createInjector();
        eventBus = injector.getInstance(EventBus.class);
        overlayManager = injector.getInstance(OverlayManager.class);
        client = new Client(scene, eventBus);
        Static.setClient(client);

        plugin = (Plugin) pluginClass.getDeclaredConstructor().newInstance();
        Injector pluginInjector = injector.createChildInjector(binder -> {
            binder.bind((Class<Object>) pluginClass).toInstance(plugin);
            binder.install(plugin);
        });
        for (Method method : pluginClass.getDeclaredMethods()) {
            if (method.isAnnotationPresent(Provides.class) && Config.class.isAssignableFrom(method.getReturnType())) {
                System.out.println("config " + pluginInjector.getInstance(method.getReturnType()));
            }
        }
        start();
    }

    /**
     * One game tick: the tick's event, the player's step, the overlays drawn onto the image.
     * Returns what the tick leaves: the player's tile, walk target and target, the overlays shown.
     */
    public String tick(BufferedImage image) {
        eventBus.post(new GameTick());
        Player player = client.getLocalPlayer();
        player.step();
        Graphics2D graphics = image.createGraphics();
        List<String> shown = new ArrayList<>();
        for (OverlayPanel overlay : new ArrayList<>(overlayManager.getOverlays())) {
            if (overlay.render(graphics) != null) {
                shown.add(overlay.getClass().getSimpleName());
            }
        }
        graphics.dispose();
        return "player " + player.getWorldLocation() + " walking to " + player.getDestination()
                + " interacting " + (player.getInteracting() == null ? "-" : player.getInteracting().getName())
                + " overlays " + shown;
    }

    /**
     * Turns the plug-in on: it gets the client's events.
     */
    public void start() {
        eventBus.register(plugin);
        plugin.startUp();
    }

    /**
     * Turns the plug-in off and unloads it.
     */
    public void stop() {
        plugin.shutDown();
        eventBus.unregister(plugin);
    }

    /**
     * RuneLite PLUGIN_CLASS SCENE_FILE TICKS OVERLAY_PNG
     */
    public static void main(String[] args) throws Exception {
        RuneLite runeLite = new RuneLite(Class.forName(args[0]), Path.of(args[1]));
        BufferedImage image = new BufferedImage(765, 503, BufferedImage.TYPE_INT_ARGB);
        for (int tick = 1; tick <= Integer.parseInt(args[2]); tick++) {
            image = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_ARGB);
            System.out.println("tick " + tick + ": " + runeLite.tick(image));
        }
        ImageIO.write(image, "png", new File(args[3]));
        runeLite.stop();
        System.out.println("overlays left " + runeLite.overlayManager.getOverlays().size());
    }
}
