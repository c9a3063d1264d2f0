package plugins;

import actions.Action;

/**
 * Hooks into the scheduling of background work.
 */
public final class Plugins {
    public static final Plugins INSTANCE = new Plugins();

    /**
     * Wraps each action a worker schedules.
     */
    public interface Hook {
        Action onSchedule(Action action);
    }

    private Hook hook = action -> action;

    private Plugins() {
    }

    /**
     * The current hook; by default it leaves each action as it is.
     */
    public Hook getHook() {
        return hook;
    }

    public void setHook(Hook hook) {
        this.hook = hook;
    }
}
