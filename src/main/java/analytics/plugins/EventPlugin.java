/*
 * Plugin contract that receives analytics events, with hooks to configure, start, check whether it
 * is enabled, and flush.
 */
package analytics.plugins;

import app.label.AnalyticsEvent;

public interface EventPlugin {
    void onConfigured(com.segment.analytics.kotlin.core.BaseEvent analytics);

    void onEvent(AnalyticsEvent analyticsEvent);

    void onStart();

    boolean isEnabled();

    void flush();
}
