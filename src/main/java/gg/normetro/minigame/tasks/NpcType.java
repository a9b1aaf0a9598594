package gg.normetro.minigame.tasks;

/**
 * The game's NPCs that AttackTask fights. Each constant's name is the NPC name in upper case; the
 * lowest priority is attacked first.
 */
public enum NpcType {
    PORTAL("Portal", 0),
    SPINNER("Spinner", 1),
    DEFILER("Defiler", 2),
    TORCHER("Torcher", 3),
    RAVAGER("Ravager", 4),
    SHIFTER("Shifter", 5),
    SPLATTER("Splatter", 6),
    BRAWLER("Brawler", 7);

    private final String name;
    private final int priority;

    NpcType(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }
}
