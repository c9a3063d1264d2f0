/*
 * Builds a deferred log message reporting whether a background or synchronous subscriber for an
 * event class was removed, using the boolean as the answer. Code 0 selects background and every
 * other code selects synchronous.
 */
package app.braze.deferred;

import com.braze.Braze;
import com.braze.events.IEventSubscriber;

import kotlin.jvm.functions.Function0;

public final class EventSubscriberCall implements Function0 {
    public final Class eventClass;
    public final IEventSubscriber subscriber;
    public final boolean enabled;
    public final int operation;

    public EventSubscriberCall(Class eventClass, IEventSubscriber subscriber,
            boolean enabled, int operation) {
        this.operation = operation;
        this.eventClass = eventClass;
        this.subscriber = subscriber;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            // Example: String.class, a subscriber printing as S, and false give "Did remove the
            // background class java.lang.String S? false".
            case 0 -> result = "Did remove the background " + eventClass + " " + subscriber
                    + "? " + enabled;
            default -> result = "Did remove the synchronous " + eventClass + " " + subscriber
                    + "? " + enabled;
        }
        return result;
    }
}
