package gg.normetro.minigame.overlay;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigame.SquirePestControl;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.OverlayPosition;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

public class InfoBox extends OverlayPanel {

    private final TaskManager taskManager;

    private final SquirePestControl plugin;
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    @Inject
    public InfoBox(TaskManager taskManager, SquirePestControl plugin) {
        this.taskManager = taskManager;
        this.plugin = plugin;
        setPosition(OverlayPosition.TOP_LEFT);
    }

    public long getRatePerHour(int numOccurences) {
        Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        if (!duration.isZero()) {
            return (int) ((double) numOccurences * Duration.ofHours(1L).toMillis() / duration.toMillis());
        }
        return 0;
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        if (plugin.isPaintDisabled()) {
            return null;
        }

        Duration runTime = Duration.between(plugin.getStarted(), Instant.now());


        panelComponent.getChildren().add(TitleComponent.builder().color(ColorScheme.BRAND_ORANGE).text(stringConstants[0]).build());

        panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[1]).right(Time.format(runTime)).build());
        panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[2]).right(String.valueOf(plugin.getPreviousValue())).build());
        panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[3]).right(String.valueOf(plugin.getDifference())).build());
        panelComponent.getChildren().add(LineComponent.builder().left(stringConstants[4]).right(String.valueOf(getRatePerHour(plugin.getDifference()))).build());

        // set width and height
        int width = intConstants[5];
        int height = intConstants[0];
        panelComponent.setPreferredSize(new Dimension(width, height));
        return super.render(graphics);
    }

    private static String decodeXor(String encoded, String key) {
        final byte[] decode = Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8));
        encoded = new String(decode, StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            final char ch = chars[i];
            sb.append((char)(ch ^ keyChars[keyIndex++ % keyChars.length]));
            ++i;
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static void initStringConstants() {
        stringConstants = new String[5];
        stringConstants[0] = decryptString("", "");
        stringConstants[1] = decryptDesString("", "");
        stringConstants[2] = decryptDesString("", "");
        stringConstants[3] = decryptString("", "");
        stringConstants[4] = decodeXor("", "");
    }

    private static void initIntConstants() {
        intConstants = new int[8];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 2;
        intConstants[3] = 3;
        intConstants[4] = 4;
        intConstants[5] = 258;
        intConstants[6] = 5;
        intConstants[7] = 8;
    }

    private static String decryptString(String encrypted, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[2], secretKey);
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
            cipher.init(intConstants[2], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
