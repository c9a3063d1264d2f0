/*
 * Adapts a family of static a0_2.a overloads to the IEventSubscriber interface. trigger casts the
 * incoming event to the type the selector names and hands it, together with the stored manager, to
 * the matching overload.
 */
package app.braze.callbacks;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.d_2;
import com.braze.events.internal.j_2;
import com.braze.events.internal.k_2;
import com.braze.events.internal.q_2;
import com.braze.events.internal.r_2;
import com.braze.managers.a0_2;

public final class ManagerEventSubscriber implements IEventSubscriber {
    public final int selector;
    public final a0_2 manager;

    public ManagerEventSubscriber(a0_2 manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object event) {
        // Each cast must match the event's real type: a mismatched selector throws
        // ClassCastException before the handler runs, while a null event passes any of the casts.
        switch (selector) {
            case 0:
                a0_2.a(manager, (r_2) event);
                return;
            case 1:
                a0_2.a(manager, (q_2) event);
                return;
            case 2:
                a0_2.a(manager, (k_2) event);
                return;
            case 3:
                a0_2.a(manager, (j_2) event);
                return;
            default:
                a0_2.a(manager, (d_2) event);
                return;
        }
    }
}
