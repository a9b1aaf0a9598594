package gg.normetro.minigame.tasks;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.NPC;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.coords.RegionPoint;
import net.unethicalite.api.entities.NPCs;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;
import net.unethicalite.api.movement.Reachable;
import net.unethicalite.api.movement.pathfinder.LocalCollisionMap;
import net.unethicalite.api.movement.pathfinder.Pathfinder;
import net.unethicalite.api.movement.pathfinder.Walker;
import net.unethicalite.client.Static;
import net.unethicalite.client.managers.RegionManager;

@TaskDesc(name = "Attacking")
public class AttackTask extends Task {

    /**
     * Resolved once at class load. Index 0 filters targets by action and index 1 is the attack
     * option. An entry is null if decryption failed.
     */
    private static String[] actions;

    static {
        actions = new String[2];
        actions[0] = decrypt("OKhxxgnsH+E=", "uNCFn");
        actions[1] = decrypt("y1wSCaMUxsA=", "nNqbY");
    }

    private final PortalNavigator navigator;

    @Inject
    public AttackTask(PortalNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public boolean run() {
        // A false return means nothing was done this run.
        if (isBusy()) {
            return false;
        }

        Optional<NPC> target = findPriorityTarget();
        if (target.isPresent()) {
            attack(target.get());
        } else {
            navigator.walkToPortal();
        }
        return true;
    }

    /**
     * Ready only inside the game (knight info shown), not already interacting, and when Movement
     * allows a new walk. Anything else counts as busy.
     */
    private boolean isBusy() {
        return !(navigator.isKnightInfoVisible()
                && Players.getLocal().getInteracting() == null
                && Movement.shouldWalk());
    }

    /**
     * The lowest priority value wins. Ties go to whichever NPC the stream meets first.
     */
    private Optional<NPC> findPriorityTarget() {
        return NPCs.getAll().stream()
                .filter(this::isValidTarget)
                .min(this::compareByPriority);
    }

    /**
     * Names must equal an NpcType name exactly, and the NPC must be within 15 tiles and offer
     * actions[0].
     */
    private boolean isValidTarget(NPC npc) {
        return Arrays.stream(NpcType.values())
                .anyMatch(e -> e.getName().equals(npc.getName()))
                && npc.getWorldLocation().distanceTo(Players.getLocal()) <= 15
                && npc.hasAction(actions[0]);
    }

    private int compareByPriority(NPC npc1, NPC npc2) {
        // Assumes each constant's name is the NPC name in upper case. Otherwise valueOf throws
        // IllegalArgumentException inside the comparator.
        NpcType type1 = NpcType.valueOf(npc1.getName().toUpperCase());
        NpcType type2 = NpcType.valueOf(npc2.getName().toUpperCase());
        return Integer.compare(type1.getPriority(), type2.getPriority());
    }

    private void attack(NPC target) {
        // An unreachable target is walked to first; the attack happens on a later run once it can
        // be reached.
        if (!Reachable.isInteractable(target)) {
            Movement.walkTo(target.getWorldLocation());
        } else if (!target.isDead()) {
            target.interact(actions[1]);
        }
    }

    // Length of the path to a point in region 10536, or -1 if none was found
    private int pathLength(int x, int y, int plane) {
        LocalCollisionMap localCollisionMap = new LocalCollisionMap(Static.getGlobalCollisionMap(), false);
        List<WorldPoint> path = new Pathfinder(
                localCollisionMap,
                Walker.buildTransportLinks(),
                List.of(Players.getLocal().getWorldLocation()),
                PortalNavigator.toNearestWorldPoint(new RegionPoint(x, y, plane, 10536)),
                RegionManager.avoidWilderness()
        ).find();
        // A null path means no route, so -1 keeps it apart from a real length of 0.
        return path != null ? path.size() : -1;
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
            // Callers get null on any failure, including a bad key or bad Base64.
            return null;
        }
    }
}
