/*
 * Forwards events to static m.a overloads along with the stored m manager, using the selector to
 * choose which event type to cast to.
 */
package app.braze.callbacks;

import com.braze.events.IEventSubscriber;
import com.braze.events.internal.s_2;
import com.braze.events.internal.u_2;
import com.braze.events.internal.v_2;
import com.braze.managers.legacy.m;

public final class SessionEventSubscriber implements IEventSubscriber {
    public final int selector;
    public final m manager;

    public SessionEventSubscriber(m manager, int selector) {
        this.selector = selector;
        this.manager = manager;
    }

    @Override
    public final void trigger(Object event) {
        switch (selector) {
            case 0:
                // Only a null event is accepted for this subscription
                if (event != null) {
                    // A non-null event under selector 0 fails fast here instead of reaching the
                    // handler, so the handler in this branch is called with null every time.
                    throw new ClassCastException();
                }
                // The typed null cast selects the s_2 overload of m.a.
                m.a(manager, (s_2) null);
                return;
            case 1:
                m.a(manager, (u_2) event);
                return;
            default:
                m.a(manager, (v_2) event);
                return;
        }
    }
}
