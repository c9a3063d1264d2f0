/*
 * Passes events to the s0_2 manager through its static a overloads. Selector 0 casts the event to
 * q_2 and any other value casts it to t_2; a mismatched non-null event throws ClassCastException
 * before the handler runs.
 */
package app.braze.callbacks;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.q_2;
import com.braze.events.internal.t_2;
import com.braze.managers.s0_2;

public final class StorageEventSubscriber implements IEventSubscriber {
    public final int selector;
    public final s0_2 manager;

    public StorageEventSubscriber(s0_2 manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object event) {
        switch (selector) {
            case 0:
                s0_2.a(manager, (q_2) event);
                return;
            default:
                s0_2.a(manager, (t_2) event);
                return;
        }
    }
}
