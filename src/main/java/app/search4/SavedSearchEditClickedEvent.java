/*
 * Singleton analytics event with category "Favorites", action "Clicked" and label
 * "EditSavedSearchList", shared through INSTANCE.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class SavedSearchEditClickedEvent extends AnalyticsEvent {

    public static final SavedSearchEditClickedEvent INSTANCE;

    static {
        INSTANCE = new SavedSearchEditClickedEvent("Favorites", "Clicked", "EditSavedSearchList");
    }

    public SavedSearchEditClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "SavedSearchEditClickedEvent";
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with equals, under which all instances of this
        // class are equal.
        return -438579434;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SavedSearchEditClickedEvent);
    }
}
