/*
 * Immutable holder tying a messaging payload to a location repository, an enabled flag and a
 * BatchSizer; it has no behaviour of its own.
 */
package app.search.suggestions;

import app.delegate.BatchSizer;

import com.google.firebase.messaging.x_2;

import app.location.LocationRepository;

public final class PushPayload {
    public final x_2 message;
    public final LocationRepository target;
    public final boolean enabled;
    public final BatchSizer settings;

    public PushPayload(x_2 message, LocationRepository target, boolean z, BatchSizer settings) {
        this.message = message;
        this.target = target;
        this.enabled = z;
        this.settings = settings;
    }
}
