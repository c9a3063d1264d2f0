/*
 * Analytics event type whose shared USER_LOGOUT instance carries category User and action Logout,
 * with a null label.
 */
package menu;

import app.label.AnalyticsEvent;

public final class UserLogoutEvent extends AnalyticsEvent {
    public static final UserLogoutEvent USER_LOGOUT = new UserLogoutEvent("User", "Logout", null);

    public UserLogoutEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
