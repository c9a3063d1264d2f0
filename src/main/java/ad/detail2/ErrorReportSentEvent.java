/*
 * Analytics event with category Detail, action Sent and label Error Report, shared through the
 * instance singleton.
 */
package ad.detail2;

import app.label.AnalyticsEvent;

public final class ErrorReportSentEvent extends AnalyticsEvent {
    public static final ErrorReportSentEvent instance = new ErrorReportSentEvent("Detail", "Sent", "Error Report");

    public ErrorReportSentEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
