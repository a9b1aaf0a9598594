// The game client's stand-in: named widgets, by group and child.
package net.runelite.api.widgets;

public enum WidgetInfo {
    PEST_CONTROL_BOAT_INFO(407, 0),
    PEST_CONTROL_KNIGHT_INFO_CONTAINER(408, 0);

    private final int groupId;
    private final int childId;

    WidgetInfo(int groupId, int childId) {
        this.groupId = groupId;
        this.childId = childId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getChildId() {
        return childId;
    }
}
