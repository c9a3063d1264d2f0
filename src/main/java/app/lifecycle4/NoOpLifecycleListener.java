/*
 * Implements every lifecycle callback as an empty method, for places that need a listener that
 * does nothing.
 */
package app.lifecycle4;

public final class NoOpLifecycleListener implements LifecycleCallbacks {

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
