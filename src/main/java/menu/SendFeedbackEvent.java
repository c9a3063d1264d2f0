/*
 * Analytics event type whose shared SEND_FEEDBACK instance carries category Menu, action Clicked
 * and label Send Feedback.
 */
package menu;

import app.label.AnalyticsEvent;

public final class SendFeedbackEvent extends AnalyticsEvent {
    public static final SendFeedbackEvent SEND_FEEDBACK = new SendFeedbackEvent("Menu", "Clicked", "Send Feedback");

    public SendFeedbackEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
