/*
 * Singleton analytics event with category "Favorites", action "Clicked" and label
 * "PushNotifyPrefSavedSearch", the same strings as SavedSearchEditPushAlertsClickedEvent;
 * class-based equals keeps the two apart.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class SearchPushAlertsEditedEvent extends AnalyticsEvent {

    public static final SearchPushAlertsEditedEvent INSTANCE;

    static {
        INSTANCE = new SearchPushAlertsEditedEvent("Favorites", "Clicked", "PushNotifyPrefSavedSearch");
    }

    public SearchPushAlertsEditedEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "SearchPushAlertsEditedEvent";
    }

    @Override
    public int hashCode() {
        // The hash is constant, matching equality by class alone.
        return -800103390;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SearchPushAlertsEditedEvent);
    }
}
