/*
 * Singleton analytics event logged with category "Favorites", action "Clicked" and label
 * "OpenSavedSearch"; callers use INSTANCE.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class SavedSearchLaunchedEvent extends AnalyticsEvent {

    public static final SavedSearchLaunchedEvent INSTANCE;

    static {
        INSTANCE = new SavedSearchLaunchedEvent("Favorites", "Clicked", "OpenSavedSearch");
    }

    public SavedSearchLaunchedEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "SavedSearchLaunchedEvent";
    }

    @Override
    public int hashCode() {
        // A fixed hash, consistent with equals treating any two instances of this class as equal.
        return 19249039;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SavedSearchLaunchedEvent);
    }
}
