package gg.normetro.minigame;

import com.google.inject.Inject;
import com.google.inject.Provides;

import gg.normetro.client.plugins.SquirePlugin;
import gg.normetro.minigame.overlay.InfoBox;
import gg.normetro.minigame.tasks.AttackTask;
import gg.normetro.minigame.tasks.EnterBoatTask;
import gg.normetro.minigame.tasks.PortalNavigator;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.events.GameTick;
import net.runelite.api.widgets.Widget;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.PluginDescriptor;
import net.runelite.client.ui.overlay.OverlayManager;
import net.unethicalite.api.events.MenuActionProcessed;
import net.unethicalite.api.widgets.Widgets;

@PluginDescriptor(
	name = "Squire Pest Control",
	enabledByDefault = false
)
public class SquirePestControl extends SquirePlugin {
    private int previousValue;
    @Inject
    private ConfigManager configManager;

    private int currentValue;
    private Instant started;
    private int difference;
    private static long timestamp;
    private static int[] intConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    private static String[] stringConstants;

    @Inject
    private OverlayManager overlayManager;

    @Provides
    SquirePestControlConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquirePestControlConfig.class);
    }

    @Inject
    private PortalNavigator navigator;

    @Inject
    private InfoBox infoBox;

    @Inject
    private EventBus eventBus;

    @Subscribe
    public void onMenuActionProcessed(MenuActionProcessed event) {
        System.out.println(event);
    }

    @Override
    protected Class<?>[] tasks() {
        return new Class[]{
                EnterBoatTask.class,
                AttackTask.class
        };
    }

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int currentValue) {
        this.currentValue = currentValue;
    }

    public int getPreviousValue() {
        return previousValue;
    }

    public void setPreviousValue(int previousValue) {
        this.previousValue = previousValue;
    }

    public int getDifference() {
        return difference;
    }

    public void setDifference(int difference) {
        this.difference = difference;
    }

    public Instant getStarted() {
        return started;
    }

    public static long getTimestamp() {
        return timestamp;
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        if (currentValue >= intConstants[0]) {
            // Stop once the tracked value reaches the limit
            System.out.println(stringConstants[intConstants[1]]);
            forceStop();
        }
        Widget widget = Widgets.get(intConstants[2], intConstants[3]);
        if (widget == null) {
            // Widget is no longer here.
            return;
        }
        if (widget.getText().isEmpty()) {
            return;
        }

        currentValue = Integer.parseInt(widget.getText().split(stringConstants[intConstants[4]])[intConstants[4]]);
        if (getPreviousValue() == 0) {
            setPreviousValue(currentValue);
            return;
        }

        difference = currentValue - previousValue;
    }

    @Override
    protected void onStop() {
        overlayManager.remove(infoBox);
    }

    @Override
    protected void onStart() {
        System.out.println(stringConstants[intConstants[5]]);
        overlayManager.add(infoBox);

        // provide an instant for the start time
        started = Instant.now();
        currentValue = intConstants[1];
        previousValue = intConstants[1];
        difference = intConstants[1];
    }

    private static void initIntConstants() {
        intConstants = new int[8];
        intConstants[0] = 4000;
        intConstants[1] = 0;
        intConstants[2] = 407;
        intConstants[3] = 5;
        intConstants[4] = 1;
        intConstants[5] = 2;
        intConstants[6] = 3;
        intConstants[7] = 8;
    }

    private static void initStringConstants() {
        stringConstants = new String[3];
        stringConstants[0] = decryptString("", "");
        stringConstants[1] = decryptDesString("", "");
        stringConstants[2] = decryptDesString("", "");
    }

    private static String decryptString(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[5], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static String decryptDesString(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[5], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
    
}
