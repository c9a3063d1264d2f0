/*
 * A deferred host call with a priority that decides how pending actions are trimmed.
 */
package app.lifecycle2;

public interface LifecycleAction {
    int priority();

    void run();
}
