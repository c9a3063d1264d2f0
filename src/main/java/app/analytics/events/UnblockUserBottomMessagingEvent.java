/*
 * Defines a fixed messaging analytics event whose shared instance gives AnalyticsEvent the
 * category "Messaging", the action "Clicked" and the label "UnblockUserBottomMessaging".
 */
package app.analytics.events;

import app.label.AnalyticsEvent;

public final class UnblockUserBottomMessagingEvent extends AnalyticsEvent {

    public static final UnblockUserBottomMessagingEvent instance = new UnblockUserBottomMessagingEvent(
            "Messaging",
            "Clicked",
            "UnblockUserBottomMessaging"
    );

    public UnblockUserBottomMessagingEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
