/*
 * Singleton analytics event with category "List", action "Removed" and label "Search", shared
 * through INSTANCE.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class SearchDeletedEvent extends AnalyticsEvent {

    public static final SearchDeletedEvent INSTANCE;

    static {
        INSTANCE = new SearchDeletedEvent("List", "Removed", "Search");
    }

    public SearchDeletedEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "SearchDeletedEvent";
    }

    @Override
    public int hashCode() {
        // The constant hash goes with equals, which compares by class only.
        return 1527730303;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof SearchDeletedEvent);
    }
}
