package analytics.plugins;

import analytics.events.AnalyticsEvent;

/**
 * Contract for analytics plugins: configured once, started, fed events, flushed.
 */
public interface EventPlugin {
    void onConfigured(com.segment.analytics.kotlin.core.a_2 analytics);

    void onEvent(AnalyticsEvent analyticsEvent);

    void onStart();

    boolean isEnabled();

    void flush();
}
