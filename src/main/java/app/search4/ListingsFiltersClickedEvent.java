/*
 * Singleton analytics event logged with category "Search", action "Clicked" and label "Filters";
 * code reaches it through INSTANCE.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class ListingsFiltersClickedEvent extends AnalyticsEvent {

    public static final ListingsFiltersClickedEvent INSTANCE;

    static {
        INSTANCE = new ListingsFiltersClickedEvent("Search", "Clicked", "Filters");
    }

    public ListingsFiltersClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "ListingsFiltersClickedEvent";
    }

    @Override
    public int hashCode() {
        // The hash is constant because equals compares by type alone, so equal events must share
        // one hash.
        return -346995863;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ListingsFiltersClickedEvent);
    }
}
