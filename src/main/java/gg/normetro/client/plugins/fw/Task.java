package gg.normetro.client.plugins.fw;

/**
 * One step of a plug-in's work, tried once a tick.
 */
public abstract class Task {

    /**
     * Returns false when nothing was done this run, so the next task gets its turn.
     */
    public abstract boolean run();
}
