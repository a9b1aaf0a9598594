package gg.normetro.minigame.tasks;

/**
 * The side of the island whose portal the player walks to.
 */
public enum PortalSide {
    EAST,
    WEST,
    SOUTH
}
