/*
 * Marker interface that adds no members to AnalyticsLoggable.
 */
package analytics.event;

import app.label.AnalyticsLoggable;

public interface AnalyticsEventSource extends AnalyticsLoggable {
}
