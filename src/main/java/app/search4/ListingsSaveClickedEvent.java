/*
 * Singleton analytics event with category "Search", action "Clicked" and label "SaveSearch",
 * shared through INSTANCE.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class ListingsSaveClickedEvent extends AnalyticsEvent {

    public static final ListingsSaveClickedEvent INSTANCE;

    static {
        INSTANCE = new ListingsSaveClickedEvent("Search", "Clicked", "SaveSearch");
    }

    public ListingsSaveClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "ListingsSaveClickedEvent";
    }

    @Override
    public int hashCode() {
        // A fixed hash stays consistent with equals, which treats any two instances of this class
        // as equal.
        return -198686315;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ListingsSaveClickedEvent);
    }
}
