/*
 * Singleton analytics event with category "Favorites", action "Clicked" and label
 * "PushNotifyPrefSavedSearch". SearchPushAlertsEditedEvent sends the same strings, yet the two are
 * unequal because equals checks the class.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class SavedSearchEditPushAlertsClickedEvent extends AnalyticsEvent {

    public static final SavedSearchEditPushAlertsClickedEvent INSTANCE;

    static {
        INSTANCE = new SavedSearchEditPushAlertsClickedEvent("Favorites", "Clicked", "PushNotifyPrefSavedSearch");
    }

    public SavedSearchEditPushAlertsClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "SavedSearchEditPushAlertsClickedEvent";
    }

    @Override
    public int hashCode() {
        // The hash is constant, as equality depends on type alone.
        return 396055623;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SavedSearchEditPushAlertsClickedEvent);
    }
}
