/*
 * Extends EventTracker so that getTracker returns the AnalyticsBridge given at construction. The
 * bridge is kept in a final field, and the context goes to the superclass.
 */
package app.analytics3;

import android.content.Context;

import app.analytics.EventTracker;
import app.analytics2.AnalyticsTracker;

public final class ContextConfig extends EventTracker {
    public final AnalyticsBridge analyticsBridge;

    public ContextConfig(Context context, AnalyticsBridge analyticsBridge) {
        super(context);
        this.analyticsBridge = analyticsBridge;
    }

    @Override
    public final AnalyticsTracker getTracker() {
        return this.analyticsBridge;
    }
}
