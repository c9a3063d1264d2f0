/*
 * Singleton analytics event logged with category "Search", action "Clicked" and label
 * "EditSearchResultsList"; callers reach it through INSTANCE.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class ListingsEditClickedEvent extends AnalyticsEvent {

    public static final ListingsEditClickedEvent INSTANCE;

    static {
        INSTANCE = new ListingsEditClickedEvent("Search", "Clicked", "EditSearchResultsList");
    }

    public ListingsEditClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "ListingsEditClickedEvent";
    }

    @Override
    public int hashCode() {
        // A fixed hash matches equals, which counts any two instances of this class as equal.
        return 757762722;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ListingsEditClickedEvent);
    }
}
