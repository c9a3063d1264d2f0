/*
 * Holds the set that the kind 0 path of ViewModelFactory attaches to each new view model as a
 * closeable, so disposeAll runs when that view model closes. The main thread is read from the
 * Looper on first use and then kept in a shared static field.
 */
package app.viewmodel;

import gms.auth.HashCombiner;

import threading.CollectionUtils;

import android.os.Looper;

import java.util.HashSet;
import java.util.Iterator;

public final class DisposableRegistry {
    public final HashSet disposables = new HashSet();

    // Must run on the main thread; any registered entry is treated as an error.
    public final void disposeAll() {
        if (CollectionUtils.mainThread == null) {
            CollectionUtils.mainThread = Looper.getMainLooper().getThread();
        }
        if (Thread.currentThread() != CollectionUtils.mainThread) {
            throw new IllegalStateException("Must be called on the Main thread.");
        }
        // An empty set is the only case in which disposeAll returns normally.
        Iterator iterator = disposables.iterator();
        if (iterator.hasNext()) {
            throw HashCombiner.failureFor(iterator);
        }
    }
}
