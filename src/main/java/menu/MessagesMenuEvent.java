/*
 * Analytics event type whose shared MESSAGES_MENU instance carries category Messaging, action
 * Clicked and label MessagesMenu.
 */
package menu;

import app.label.AnalyticsEvent;

public final class MessagesMenuEvent extends AnalyticsEvent {
    public static final MessagesMenuEvent MESSAGES_MENU = new MessagesMenuEvent("Messaging", "Clicked", "MessagesMenu");

    public MessagesMenuEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
