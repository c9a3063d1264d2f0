package com.braze.events.internal;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's internal event {@link a0}, under the name
 * the app's code uses. The SDK's event class is final, so this carries the SDK's own event, which
 * the managers' handlers receive.
 */
public final class a0_2 {
    public final a0 event;

    public a0_2(a0 event) {
        this.event = event;
    }
}
