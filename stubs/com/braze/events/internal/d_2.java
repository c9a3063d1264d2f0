package com.braze.events.internal;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's internal event {@link d}, under the name
 * the app's code uses. The SDK's event class is final, so this carries the SDK's own event, which
 * the managers' handlers receive.
 */
public final class d_2 {
    public final d event;

    public d_2(d event) {
        this.event = event;
    }
}
