package com.braze.events.internal;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's internal event {@link e0}, under the name
 * the app's code uses. The SDK's event class is final, so this carries the SDK's own event, which
 * the managers' handlers receive.
 */
public final class e0_2 {
    public final e0 event;

    public e0_2(e0 event) {
        this.event = event;
    }
}
