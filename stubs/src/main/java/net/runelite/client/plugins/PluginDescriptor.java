// The game client's stand-in.
package net.runelite.client.plugins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PluginDescriptor {
    /**
     * RuneLite's descriptor also has description and tags.
     */
    String name();

    boolean enabledByDefault() default true;
}
