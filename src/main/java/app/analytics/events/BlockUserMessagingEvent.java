/*
 * Defines a fixed messaging analytics event whose shared instance hands AnalyticsEvent the
 * category "Messaging", the action "Clicked" and the label "BlockUserMessaging".
 */
package app.analytics.events;

import app.label.AnalyticsEvent;

public final class BlockUserMessagingEvent extends AnalyticsEvent {

    public static final BlockUserMessagingEvent instance = new BlockUserMessagingEvent(
            "Messaging",
            "Clicked",
            "BlockUserMessaging"
    );

    public BlockUserMessagingEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
