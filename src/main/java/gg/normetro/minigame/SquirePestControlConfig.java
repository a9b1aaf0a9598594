/*
 * Declares the plug-in's settings group and no setting items, so its config carries only the group
 * name.
 */
package gg.normetro.minigame;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;

@ConfigGroup("squirepestcontrol")
public interface SquirePestControlConfig extends Config {
}
