package gg.normetro.client.plugins.fw;

import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the running plug-in's tasks and runs them in order each tick until one does something.
 */
@Singleton
public class TaskManager {

    private final List<Task> tasks = new ArrayList<>();

    public void add(Task task) {
        tasks.add(task);
    }

    public void clear() {
        tasks.clear();
    }

    public void run() {
        // anyMatch stops at the first task that returns true
        tasks.stream().anyMatch(Task::run);
    }
}
