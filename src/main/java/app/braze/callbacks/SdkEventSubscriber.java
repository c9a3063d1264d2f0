/*
 * Routes events delivered through IEventSubscriber to the y_2 manager. The selector fixed at
 * construction chooses which event type trigger casts to, and the matching static y_2.a overload
 * receives both the manager and the cast event.
 */
package app.braze.callbacks;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.a0_2;
import com.braze.events.internal.b0_2;
import com.braze.events.internal.h_2;
import com.braze.events.internal.o_2;
import com.braze.managers.y_2;

public final class SdkEventSubscriber implements IEventSubscriber {
    public final int selector;
    public final y_2 manager;

    public SdkEventSubscriber(y_2 manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object event) {
        switch (selector) {
            case 0:
                y_2.a(manager, (a0_2) event);
                return;
            case 1:
                y_2.a(manager, (b0_2) event);
                return;
            case 2:
                y_2.a(manager, (o_2) event);
                return;
            default:
                // Any selector beyond 2 expects an h_2 event; a non-null event of another type
                // throws ClassCastException here.
                y_2.a(manager, (h_2) event);
                return;
        }
    }
}
