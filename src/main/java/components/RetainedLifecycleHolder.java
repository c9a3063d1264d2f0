package components;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.lifecycle.RetainedLifecycle;

/**
 * Lifecycle of a retained-scope component: listeners added here are told when the retained
 * scope is cleared.
 */
public final class RetainedLifecycleHolder implements ActivityRetainedLifecycle {
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    @Override
    public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        lifecycle.addOnClearedListener(listener);
    }

    @Override
    public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        lifecycle.removeOnClearedListener(listener);
    }

    /** Tells every listener that the retained scope is cleared. */
    public void dispatchOnCleared() {
        lifecycle.dispatchOnCleared();
    }
}
