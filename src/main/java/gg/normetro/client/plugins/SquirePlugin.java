package gg.normetro.client.plugins;

import com.google.inject.Inject;
import com.google.inject.Injector;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskManager;

import net.runelite.api.events.GameTick;
import net.runelite.client.eventbus.EventBus;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.plugins.Plugin;

/**
 * Base of the Squire plug-ins. Makes the tasks a plug-in names, runs them on every game tick while
 * the plug-in is on, and lets the plug-in stop itself.
 */
public abstract class SquirePlugin extends Plugin {

    @Inject
    private Injector injector;

    @Inject
    private TaskManager taskManager;

    @Inject
    private EventBus eventBus;

    private boolean paintDisabled;

    /**
     * The task classes, in the order they run each tick.
     */
    protected abstract Class<?>[] tasks();

    protected abstract void onStart();

    protected abstract void onStop();

    @Override
    public void startUp() {
        for (Class<?> type : tasks()) {
            taskManager.add((Task) injector.getInstance(type));
        }
        onStart();
    }

    @Override
    public void shutDown() {
        taskManager.clear();
        onStop();
    }

    @Subscribe
    public void runTasks(GameTick event) {
        taskManager.run();
    }

    /**
     * Stops the plug-in from inside: it gets no more events and its tasks no longer run.
     */
    public void forceStop() {
        eventBus.unregister(this);
        shutDown();
    }

    public boolean isPaintDisabled() {
        return paintDisabled;
    }

    public void setPaintDisabled(boolean paintDisabled) {
        this.paintDisabled = paintDisabled;
    }
}
