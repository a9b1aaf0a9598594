package gg.normetro.minigame.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Entering Boat")
public class EnterBoatTask extends Task {

    private static String[] actions;

    static {
        actions = new String[1];
        actions[0] = decrypt("shpBIHdlYkE=", "mEGfb");
    }

    private final PortalNavigator navigator;

    private int waitTicks;

    @Inject
    public EnterBoatTask(PortalNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean run() {
        if (!canEnterBoat()) {
            return false;
        }
        return enterBoat(navigator.findBestPortal());
    }

    private boolean canEnterBoat() {
        // The order matters: tickWait runs, and so consumes a tick, only after the boat and walk
        // checks pass. The knight check runs after that.
        return !navigator.isBoatInfoVisible() &&
                Movement.shouldWalk() &&
                tickWait() &&
                !navigator.isKnightInfoVisible();
    }

    private boolean enterBoat(PortalType portal) {
        if (portal == null) {
            return false;
        }
        TileObject boat = TileObjects.getNearest(portal.getObjectId());
        if (boat == null) {
            return false;
        }
        boat.interact(actions[0]);
        // The next eligible call is skipped, so the boat is not clicked again before the boat
        // widget appears.
        waitTicks = 1;
        // The portal is chosen at boarding; AttackTask later walks to it.
        PortalNavigator.nextPortal = navigator.pickRandomPortal();
        return true;
    }

    // Counts down the remaining wait ticks; true once no wait is left
    private boolean tickWait() {
        // With waitTicks 1, the first call drops it to 0 and returns false, and the second returns
        // true.
        if (waitTicks >= 1) {
            waitTicks -= 1;
            return false;
        }
        return true;
    }

    // Blowfish-decrypts a Base64 string using the MD5 digest of the key
    private static String decrypt(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
