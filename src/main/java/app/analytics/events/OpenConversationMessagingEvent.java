/*
 * Defines a fixed messaging analytics event whose shared instance passes the category "Messaging",
 * the action "Clicked" and the label "OpenConversationMessaging" up to AnalyticsEvent.
 */
package app.analytics.events;

import app.label.AnalyticsEvent;

public final class OpenConversationMessagingEvent extends AnalyticsEvent {

    public static final OpenConversationMessagingEvent instance = new OpenConversationMessagingEvent(
            "Messaging",
            "Clicked",
            "OpenConversationMessaging"
    );

    public OpenConversationMessagingEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
