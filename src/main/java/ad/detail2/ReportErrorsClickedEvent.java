/*
 * Analytics event Detail, Clicked, "Report Errors", shared through its instance field; the
 * constructor also accepts any other triple.
 */
package ad.detail2;

import app.label.AnalyticsEvent;

public final class ReportErrorsClickedEvent extends AnalyticsEvent {
    public static final ReportErrorsClickedEvent instance = new ReportErrorsClickedEvent("Detail", "Clicked", "Report Errors");

    public ReportErrorsClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
