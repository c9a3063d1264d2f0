/*
 * Singleton analytics event with category "Favorites", action "Clicked" and label
 * "UpdateSearchResultsList", even though it sits among the search events.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class ListingsUpdateClickedEvent extends AnalyticsEvent {

    public static final ListingsUpdateClickedEvent INSTANCE;

    static {
        INSTANCE = new ListingsUpdateClickedEvent("Favorites", "Clicked", "UpdateSearchResultsList");
    }

    public ListingsUpdateClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "ListingsUpdateClickedEvent";
    }

    @Override
    public int hashCode() {
        // The hash is constant because equality depends only on the class.
        return -1702096479;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ListingsUpdateClickedEvent);
    }
}
