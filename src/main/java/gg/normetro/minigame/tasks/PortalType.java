package gg.normetro.minigame.tasks;

/**
 * The landers, by the object id of their gangplank and the combat level they take.
 */
public enum PortalType {
    NOVICE(14315, 40),
    INTERMEDIATE(25631, 70),
    VETERAN(25632, 100);

    private final int objectId;
    private final int minCombatLevel;

    PortalType(int objectId, int minCombatLevel) {
        this.objectId = objectId;
        this.minCombatLevel = minCombatLevel;
    }

    public int getObjectId() {
        return objectId;
    }

    public int getMinCombatLevel() {
        return minCombatLevel;
    }
}
