package gg.normetro.client.plugins.fw;

/**
 * Names what a task does.
 */
public @interface TaskDesc {
    String name();
}
