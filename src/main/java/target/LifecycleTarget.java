package target;

import app.lifecycle4.LifecycleListener;

/**
 * A load target that follows the start, stop and destroy of the screen it loads for.
 */
public interface LifecycleTarget extends LifecycleListener {
}
