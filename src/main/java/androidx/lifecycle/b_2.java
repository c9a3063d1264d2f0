// The callbacks a lifecycle observer class declares with @OnLifecycleEvent (the CallbackInfo of
// lifecycle's ClassesInfoCache, which the library keeps to its package), as the compiled code names
// it: ui.lifecycle.ObserverWrapper dispatches events through it.
package androidx.lifecycle;

import java.util.List;
import java.util.Map;

/** The handlers of an observer class, by the event each one is declared for. */
public final class b_2 {

    /** The handlers of each event; an event the class declares no method for has no entry. */
    public final Map<Lifecycle.Event, List<?>> a;

    @SuppressWarnings({"unchecked", "rawtypes"})
    b_2(ClassesInfoCache.CallbackInfo info) {
        this.a = (Map) info.mEventToHandlers;
    }

    /**
     * Calls each of {@code handlers} (null for none) on {@code target} for {@code event} of
     * {@code source}, the last declared first, as the library does.
     */
    public static void a(List<?> handlers, LifecycleOwner source, Lifecycle.Event event, Object target) {
        if (handlers == null) {
            return;
        }
        for (int i = handlers.size() - 1; i >= 0; i--) {
            ((ClassesInfoCache.MethodReference) handlers.get(i)).invokeCallback(source, event, target);
        }
    }
}
