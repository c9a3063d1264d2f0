/*
 * Singleton analytics event with category "Search", action "Clicked" and label "Edit Selected
 * Location", shared through INSTANCE; this label holds spaces.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class ListingsEditLocationClickedEvent extends AnalyticsEvent {

    public static final ListingsEditLocationClickedEvent INSTANCE;

    static {
        INSTANCE = new ListingsEditLocationClickedEvent("Search", "Clicked", "Edit Selected Location");
    }

    public ListingsEditLocationClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "ListingsEditLocationClickedEvent";
    }

    @Override
    public int hashCode() {
        // The constant hash agrees with equals below, where every instance of this type equals
        // every other.
        return -1932576777;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ListingsEditLocationClickedEvent);
    }
}
