package com.braze.events.internal;

/**
 * Stand-in for an internal Braze SDK helper: the SDK's internal event {@link s}, under the name
 * the app's code uses. The SDK's event class is abstract, so this carries the SDK's own event, which
 * the managers' handlers receive.
 */
public final class s_2 {
    public final s event;

    public s_2(s event) {
        this.event = event;
    }
}
