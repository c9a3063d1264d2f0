/*
 * cancel() calls removeCallbacks on host's handler with the same task the object was built with.
 */
package coroutines.handler;

import coroutines.Cancellable;

public final class HandlerCancellable implements Cancellable {

    public final Collector host;
    public final Runnable task;

    public HandlerCancellable(Collector host, Runnable task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public void cancel() {
        this.host.handler.removeCallbacks(this.task);
    }
}
