/*
 * Declares the three lifecycle events, start, stop and destroy, that listeners receive.
 */
package app.lifecycle4;

public interface LifecycleListener {

    void onStart();

    void onStop();

    void onDestroy();
}
