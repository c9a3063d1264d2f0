/*
 * Subtype of LifecycleListener that adds no methods of its own.
 */
package app.lifecycle4;

public interface LifecycleCallbacks extends LifecycleListener {
}
