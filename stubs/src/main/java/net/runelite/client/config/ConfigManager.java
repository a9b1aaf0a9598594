// The game client's stand-in.
package net.runelite.client.config;

import java.lang.reflect.Proxy;

public class ConfigManager {

    /**
     * A proxy of the config interface. The stand-in stores no settings, so an item answers null;
     * Object's methods answer for the interface.
     */
    public <T extends Config> T getConfig(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getDeclaringClass() == Object.class ? method.invoke(type, args) : null));
    }
}
