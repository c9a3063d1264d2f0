/*
 * Holds a Braze instance and a boolean and, on invoke, applies the boolean to one switch chosen by
 * the operation code, returning Unit.
 */
package app.braze.deferred;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class BrazeFlagCall implements Function0 {
    public final Braze braze;
    public final boolean enabled;
    public final int operation;

    public BrazeFlagCall(Braze braze, boolean enabled, int operation) {
        this.operation = operation;
        this.braze = braze;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            // Code 0 goes through the companion, so it is static and ignores the held braze. Other
            // codes reach the instance through its getUdm result.
            case 0 -> { Braze.Companion.setOutboundNetworkRequestsOffline(enabled); result = kotlin.Unit.INSTANCE; }
            default -> { ((com.braze.managers.j1) braze.getUdm$android_sdk_base_release()).z.requestGeofenceRefresh(enabled); result = kotlin.Unit.INSTANCE; }
        }
        return result;
    }
}
