/*
 * Singleton analytics event with category "Favorites", action "Clicked" and label
 * "EmailNotifyPrefSavedSearch". SearchEmailAlertsEditedEvent logs the same three strings, but
 * equals compares by class, so the two never compare equal.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class SavedSearchEditEmailAlertsClickedEvent extends AnalyticsEvent {

    public static final SavedSearchEditEmailAlertsClickedEvent INSTANCE;

    static {
        INSTANCE = new SavedSearchEditEmailAlertsClickedEvent("Favorites", "Clicked", "EmailNotifyPrefSavedSearch");
    }

    public SavedSearchEditEmailAlertsClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "SavedSearchEditEmailAlertsClickedEvent";
    }

    @Override
    public int hashCode() {
        // The fixed hash matches type-only equality.
        return 464203619;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SavedSearchEditEmailAlertsClickedEvent);
    }
}
