/*
 * Keeps a started flag and a destroyed flag and uses them to bring observers up to date. start
 * sets started and calls onStart on each observer, and addObserver replays the current state to a
 * newcomer. destroy runs cancellation callbacks, holding the destroyed flag while they run. The
 * untyped observers field is read as a Set, a String or a CancellationHandlers, depending on the
 * method.
 */
package app.lifecycle4;

import app.messaging.compose.CancellationHandlers;
import app.messaging.compose.EntryViewModel;

import androidx.fragment.app.x_2;

import config.Configuration;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import util.CollectionUtil;

public final class LifecycleObserverRegistry implements ObserverRegistry {
    /**
     * Holds a weakly keyed set after the no-argument constructor but null after the int one; start
     * and addObserver need a Set here.
     */
    public Object observers;
    public boolean started;
    public boolean destroyed;

    public LifecycleObserverRegistry() {
        this.observers = Collections.newSetFromMap(new WeakHashMap());
    }

    public Configuration snapshot() {
        // Copies observers into the configuration only when it is a String; a set or handler
        // object gives null there.
        String observersText = this.observers instanceof String ? (String) this.observers : null;
        return new Configuration(this.started, observersText, null, this.destroyed, null, null, false);
    }

    public void destroy() {
        CancellationHandlers existingState;
        synchronized (this) {
            // started is never cleared, so the body below runs at most once, and not at all after
            // start.
            if (this.started) {
                return;
            }
            this.started = true;
            this.destroyed = true;

            existingState = this.observers instanceof CancellationHandlers ? (CancellationHandlers) this.observers : null;
        }
        // The callbacks run outside the lock; waiting threads are woken afterwards.
        try {
            if (existingState != null) {
                x_2 stopCallback = (x_2) existingState.callback;
                // With no stop callback, the view model is cancelled before onCancel runs; with
                // one, only that callback runs.
                if (stopCallback == null) {
                    ((EntryViewModel) existingState.viewModel).cancel();
                    ((Runnable) existingState.onCancel).run();
                } else {
                    stopCallback.run();
                }
            }
        } finally {
            synchronized (this) {
                this.destroyed = false;
                notifyAll();
            }
        }
    }

    public void start() {
        this.started = true;

        Iterator iterator = CollectionUtil.snapshot((Set) this.observers).iterator();

        while (iterator.hasNext()) {
            LifecycleListener listener = (LifecycleListener) iterator.next();
            listener.onStart();
        }
    }

    @Override
    public void addObserver(LifecycleListener observer) {
        ((Set) this.observers).add(observer);
        // Destroyed takes precedence over started; a registry not yet started reports onStop to
        // the new observer.
        if (this.destroyed) {
            observer.onDestroy();
            return;
        }
        if (this.started) {
            observer.onStart();
        } else {
            observer.onStop();
        }
    }

    @Override
    public void removeObserver(LifecycleListener observer) {
        ((Set) this.observers).remove(observer);
    }

    // Leaves all fields at their defaults.
    public LifecycleObserverRegistry(int i) {
    }
}
