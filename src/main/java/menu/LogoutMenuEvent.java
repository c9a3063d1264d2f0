/*
 * Analytics event type whose shared LOGOUT_MENU instance carries category Menu and action Logout,
 * with a null label.
 */
package menu;

import app.label.AnalyticsEvent;

public final class LogoutMenuEvent extends AnalyticsEvent {
    public static final LogoutMenuEvent LOGOUT_MENU = new LogoutMenuEvent("Menu", "Logout", null);

    public LogoutMenuEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
