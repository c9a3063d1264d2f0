package com.braze.events.internal;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's internal event {@link a}, under the name
 * the app's code uses. The SDK's event class is final, so this carries the SDK's own event, which
 * the managers' handlers receive.
 */
public final class a_2 {
    public final a event;

    public a_2(a event) {
        this.event = event;
    }
}
