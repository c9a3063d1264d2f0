package coroutines.handler;

import android.os.Handler;

/**
 * Holds the handler that tasks are posted to, so that a posted task can be withdrawn again.
 */
public final class Collector {

    public final Handler handler;

    public Collector(Handler handler) {
        this.handler = handler;
    }
}
