/*
 * Defines a fixed messaging analytics event whose shared instance passes the category "Messaging",
 * the action "Clicked" and the label "UnblockUserNavigationMessaging" to the AnalyticsEvent base
 * class.
 */
package app.analytics.events;

import app.label.AnalyticsEvent;

public final class UnblockUserNavigationMessagingEvent extends AnalyticsEvent {

    public static final UnblockUserNavigationMessagingEvent instance = new UnblockUserNavigationMessagingEvent(
            "Messaging",
            "Clicked",
            "UnblockUserNavigationMessaging"
    );

    public UnblockUserNavigationMessagingEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
