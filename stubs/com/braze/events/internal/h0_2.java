package com.braze.events.internal;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's internal event {@link h0}, under the name
 * the app's code uses. The SDK's event class is final, so this carries the SDK's own event, which
 * the managers' handlers receive.
 */
public final class h0_2 {
    public final h0 event;

    public h0_2(h0 event) {
        this.event = event;
    }
}
