package com.braze.events.internal;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's internal event {@link g0}, under the name
 * the app's code uses. The SDK's event class is final, so this carries the SDK's own event, which
 * the managers' handlers receive.
 */
public final class g0_2 {
    public final g0 event;

    public g0_2(g0 event) {
        this.event = event;
    }
}
