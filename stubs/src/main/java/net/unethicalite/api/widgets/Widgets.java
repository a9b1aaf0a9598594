// The game client's stand-in.
package net.unethicalite.api.widgets;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.client.Static;

public class Widgets {

    /**
     * The widget the scene shows there, or null.
     */
    public static Widget get(int group, int child) {
        return Static.getClient().getWidget(group, child);
    }

    public static Widget get(WidgetInfo info) {
        return get(info.getGroupId(), info.getChildId());
    }
}
