package com.braze.events.internal;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's internal event {@link f0}, under the name
 * the app's code uses. The SDK's event class is final, so this carries the SDK's own event, which
 * the managers' handlers receive.
 */
public final class f0_2 {
    public final f0 event;

    public f0_2(f0 event) {
        this.event = event;
    }
}
