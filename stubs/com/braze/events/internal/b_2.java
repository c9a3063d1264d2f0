package com.braze.events.internal;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's internal event {@link b}, under the name
 * the app's code uses. The SDK's event class is final, so this carries the SDK's own event, which
 * the managers' handlers receive.
 */
public final class b_2 {
    public final b event;

    public b_2(b event) {
        this.event = event;
    }
}
