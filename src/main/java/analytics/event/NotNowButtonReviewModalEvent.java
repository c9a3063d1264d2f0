/*
 * Analytics event for the not-now button of the review modal, with category Review-Modal, action
 * Clicked and label NotNowButtonReviewModal. One shared instance is built when the class loads.
 */
package analytics.event;

import app.label.AnalyticsEvent;

public final
class NotNowButtonReviewModalEvent
      extends AnalyticsEvent {
    public static final NotNowButtonReviewModalEvent instance;

    static {
        NotNowButtonReviewModalEvent psychHearingEvent = new NotNowButtonReviewModalEvent("Review-Modal",
              "Clicked", "NotNowButtonReviewModal");
        instance = psychHearingEvent;
    }

    public NotNowButtonReviewModalEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
