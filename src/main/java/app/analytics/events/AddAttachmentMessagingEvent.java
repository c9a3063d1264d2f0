/*
 * Defines a fixed messaging analytics event whose shared instance passes the category "Messaging",
 * the action "Clicked" and the label "AddAttachmentMessaging" to the AnalyticsEvent base.
 */
package app.analytics.events;

import app.label.AnalyticsEvent;

public final class AddAttachmentMessagingEvent extends AnalyticsEvent {

    public static final AddAttachmentMessagingEvent instance = new AddAttachmentMessagingEvent(
            "Messaging",
            "Clicked",
            "AddAttachmentMessaging"
    );

    public AddAttachmentMessagingEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
