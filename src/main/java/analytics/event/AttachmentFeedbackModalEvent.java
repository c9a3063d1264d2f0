/*
 * Analytics event for a click on the attachment feedback modal, with category Review-Modal, action
 * Clicked and label AttachmentFeedbackModal. One shared instance is built when the class loads,
 * though the public constructor accepts any three strings.
 */
package analytics.event;

import app.label.AnalyticsEvent;

public final
class AttachmentFeedbackModalEvent
      extends AnalyticsEvent {
    public static final AttachmentFeedbackModalEvent instance;

    static {
        AttachmentFeedbackModalEvent psychHearingEvent = new AttachmentFeedbackModalEvent(
              "Review-Modal",
              "Clicked", "AttachmentFeedbackModal");
        instance = psychHearingEvent;
    }

    public AttachmentFeedbackModalEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
