// The game client's stand-in: posted for each interaction.
package net.unethicalite.api.events;

public class MenuActionProcessed {

    private final String target;

    public MenuActionProcessed(String target) {
        this.target = target;
    }

    @Override
    public String toString() {
        return "MenuActionProcessed(target=" + target + ")";
    }
}
