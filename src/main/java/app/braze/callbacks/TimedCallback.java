/*
 * Captures a long and an i_2 manager so a later invoke can pass both to i_2.b for selector 0, or
 * to i_2.a otherwise. The long is the value fixed at construction, not one read at invoke time.
 */
package app.braze.callbacks;

import com.braze.managers.i_2;

import kotlin.jvm.functions.Function0;

public final class TimedCallback implements Function0 {
    public final int selector;
    public final long timestamp;
    public final i_2 manager;

    public TimedCallback(long timestamp, i_2 manager, int selector) {
        this.selector = selector;
        this.timestamp = timestamp;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return i_2.b(timestamp, manager);
            default:
                return i_2.a(timestamp, manager);
        }
    }
}
