// The game client's stand-in: a plug-in's settings.
package net.runelite.client.config;

public interface Config {
}
