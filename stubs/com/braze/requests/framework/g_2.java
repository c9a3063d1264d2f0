package com.braze.requests.framework;

import com.braze.events.internal.o_2;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's request framework class {@link g}, under the
 * name the app's code uses. Only its log line for an event is used.
 */
public final class g_2 {
    private g_2() {
    }

    public static String a(o_2 event) {
        return g.a(event.event);
    }
}
