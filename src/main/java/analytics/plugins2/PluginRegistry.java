/*
 * Holds one raw-typed, thread-safe copy-on-write list called listeners.
 */
package analytics.plugins2;

import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginRegistry {
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();
}
