/*
 * Analytics event type whose shared SAVED_SEARCHES instance carries category Menu, action Clicked
 * and label Saved Searches.
 */
package menu;

import app.label.AnalyticsEvent;

public final class SavedSearchesEvent extends AnalyticsEvent {
    public static final SavedSearchesEvent SAVED_SEARCHES = new SavedSearchesEvent("Menu", "Clicked", "Saved Searches");

    public SavedSearchesEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
