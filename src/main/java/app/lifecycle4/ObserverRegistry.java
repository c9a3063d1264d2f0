/*
 * Lets listeners subscribe to and unsubscribe from lifecycle events.
 */
package app.lifecycle4;

public interface ObserverRegistry {

    void addObserver(LifecycleListener observer);

    void removeObserver(LifecycleListener observer);
}
