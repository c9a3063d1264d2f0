/*
 * Adapts the h_2 manager's static a overloads to IEventSubscriber. The selector chosen at
 * construction decides whether trigger treats the event as q_2, c_2, b_2, BrazeUserChangeEvent or
 * d_2, then passes the manager and the cast event on.
 */
package app.braze.callbacks;

import com.braze.events.BrazeUserChangeEvent;
import com.braze.events.IEventSubscriber;
import com.braze.events.internal.b_2;
import com.braze.events.internal.c_2;
import com.braze.events.internal.d_2;
import com.braze.events.internal.q_2;
import com.braze.managers.h_2;

public final class UserChangeSubscriber implements IEventSubscriber {
    public final int selector;
    public final h_2 manager;

    public UserChangeSubscriber(h_2 manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object event) {
        switch (selector) {
            case 0:
                h_2.a(manager, (q_2) event);
                return;
            case 1:
                h_2.a(manager, (c_2) event);
                return;
            case 2:
                h_2.a(manager, (b_2) event);
                return;
            case 3:
                h_2.a(manager, (BrazeUserChangeEvent) event);
                return;
            default:
                // Selectors other than 0 to 3 expect a d_2 event; a non-null event of any other
                // type throws ClassCastException.
                h_2.a(manager, (d_2) event);
                return;
        }
    }
}
