/*
 * Holds an o_2 event and a selector; invoke passes the event to y_2.a when the selector is 0 and
 * to g_2.a for every other value, returning that call's result.
 */
package app.braze.callbacks;

import com.braze.events.internal.o_2;
import com.braze.managers.y_2;
import com.braze.requests.framework.g_2;

import kotlin.jvm.functions.Function0;

public final class EventValueCallback implements Function0 {
    public final int selector;
    public final o_2 event;

    public EventValueCallback(o_2 event, int selector) {
        this.selector = selector;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return y_2.a(event);
            default:
                return g_2.a(event);
        }
    }
}
