/*
 * Singleton analytics event logged with category "Search", action "Clicked" and label "Order";
 * callers use INSTANCE.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class ListingsSortClickedEvent extends AnalyticsEvent {

    public static final ListingsSortClickedEvent INSTANCE;

    static {
        INSTANCE = new ListingsSortClickedEvent("Search", "Clicked", "Order");
    }

    public ListingsSortClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "ListingsSortClickedEvent";
    }

    @Override
    public int hashCode() {
        // A fixed hash, in line with equals treating every instance of this class as the same
        // event.
        return 1348359222;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ListingsSortClickedEvent);
    }
}
