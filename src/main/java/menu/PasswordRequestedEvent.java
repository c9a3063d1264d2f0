/*
 * Analytics event type whose shared PASSWORD_REQUESTED instance carries category User, action
 * Requested and label Password to the base event.
 */
package menu;

import app.label.AnalyticsEvent;

public final class PasswordRequestedEvent extends AnalyticsEvent {
    public static final PasswordRequestedEvent PASSWORD_REQUESTED = new PasswordRequestedEvent("User", "Requested", "Password");

    public PasswordRequestedEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
