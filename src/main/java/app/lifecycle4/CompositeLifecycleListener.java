/*
 * Relays start, stop and destroy to every LifecycleTarget held in its observer set, calling each
 * one in turn over a snapshot of the set.
 */
package app.lifecycle4;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

import target.LifecycleTarget;
import util.CollectionUtil;

public final class CompositeLifecycleListener implements LifecycleListener {
    /**
     * Keys are held weakly through a WeakHashMap, so a target nothing else references can vanish
     * without being removed; the set is not synchronized.
     */
    public final Set observers = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public void onDestroy() {
        // Each element is cast to LifecycleTarget, so anything else placed in the public set makes
        // this and the other two methods throw ClassCastException.
        Iterator iterator = CollectionUtil.snapshot(this.observers).iterator();

        while (iterator.hasNext()) {
            LifecycleTarget listener = (LifecycleTarget) iterator.next();
            listener.onDestroy();
        }
    }

    @Override
    public void onStart() {
        Iterator iterator = CollectionUtil.snapshot(this.observers).iterator();

        while (iterator.hasNext()) {
            LifecycleTarget listener = (LifecycleTarget) iterator.next();
            listener.onStart();
        }
    }

    @Override
    public void onStop() {
        Iterator iterator = CollectionUtil.snapshot(this.observers).iterator();

        while (iterator.hasNext()) {
            LifecycleTarget listener = (LifecycleTarget) iterator.next();
            listener.onStop();
        }
    }
}
