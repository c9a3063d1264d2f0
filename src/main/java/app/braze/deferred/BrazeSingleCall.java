/*
 * Runs one no-argument action on the held Braze instance, selected by operation code, and returns
 * Unit. The actions are refreshes, a data flush, geofence setup or cache deletion, or republishing
 * the current user or feature flag state as an event.
 */
package app.braze.deferred;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeSingleCall implements Function0 {
    public final Braze braze;
    public final int operation;

    public BrazeSingleCall(Braze braze, int operation) {
        this.operation = operation;
        this.braze = braze;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            case 0 -> { braze.refreshFeatureFlags(); result = kotlin.Unit.INSTANCE; }
            case 1 -> { braze.requestContentCardsRefresh(); result = kotlin.Unit.INSTANCE; }
            // Builds a user change event from the current user's id and publishes it through the
            // external event messenger, keyed by the event class. If getCurrentUser returns null,
            // the getUserId call throws NullPointerException.
            case 2 -> { ((com.braze.events.d) braze.getExternalIEventMessenger$android_sdk_base_release()).b(new com.braze.events.BrazeUserChangeEvent(
                    braze.getCurrentUser().getUserId()), com.braze.events.BrazeUserChangeEvent.class); result = kotlin.Unit.INSTANCE; }
            case 3 -> { braze.requestImmediateDataFlush(); result = kotlin.Unit.INSTANCE; }
            // Same publishing pattern, wrapping the result of getAllFeatureFlags. The class
            // argument decides which subscribers receive it.
            case 4 -> { ((com.braze.events.d) braze.getExternalIEventMessenger$android_sdk_base_release()).b(new com.braze.events.FeatureFlagsUpdatedEvent(
                    braze.getAllFeatureFlags()), com.braze.events.FeatureFlagsUpdatedEvent.class); result = kotlin.Unit.INSTANCE; }
            case 5 -> { ((com.braze.managers.j1) braze.getUdm$android_sdk_base_release()).A.f(); result = kotlin.Unit.INSTANCE; }
            case 6 -> { braze.deleteRegisteredGeofenceCache$android_sdk_base_release(); result = kotlin.Unit.INSTANCE; }
            case 7 -> { ((com.braze.managers.j1) braze.getUdm$android_sdk_base_release()).z.initializeGeofences(); result = kotlin.Unit.INSTANCE; }
            // Code 8 and every unknown code refresh content cards from cache.
            default -> { braze.requestContentCardsRefreshFromCache(); result = kotlin.Unit.INSTANCE; }
        }
        return result;
    }
}
