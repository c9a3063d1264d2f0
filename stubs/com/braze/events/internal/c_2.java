package com.braze.events.internal;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's internal event {@link c}, under the name
 * the app's code uses. The SDK's event class is final, so this carries the SDK's own event, which
 * the managers' handlers receive.
 */
public final class c_2 {
    public final c event;

    public c_2(c event) {
        this.event = event;
    }
}
