/*
 * Singleton analytics event with category "Favorites", action "Clicked" and label
 * "EmailNotifyPrefSavedSearch", the same strings as SavedSearchEditEmailAlertsClickedEvent; by
 * equals the two stay distinct because their classes differ.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class SearchEmailAlertsEditedEvent extends AnalyticsEvent {

    public static final SearchEmailAlertsEditedEvent INSTANCE;

    static {
        INSTANCE = new SearchEmailAlertsEditedEvent("Favorites", "Clicked", "EmailNotifyPrefSavedSearch");
    }

    public SearchEmailAlertsEditedEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "SearchEmailAlertsEditedEvent";
    }

    @Override
    public int hashCode() {
        // The hash is fixed because every instance of this class is equal.
        return -2111449700;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SearchEmailAlertsEditedEvent);
    }
}
