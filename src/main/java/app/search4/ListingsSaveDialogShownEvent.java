/*
 * Singleton analytics event with category "Search", action "Shown" and label "SaveModal"; it is
 * the only search event here whose action is not "Clicked".
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class ListingsSaveDialogShownEvent extends AnalyticsEvent {

    public static final ListingsSaveDialogShownEvent INSTANCE;

    static {
        INSTANCE = new ListingsSaveDialogShownEvent("Search", "Shown", "SaveModal");
    }

    public ListingsSaveDialogShownEvent(String category, String action, String label) {
        super(category, action, label);
    }

    @Override
    public String toString() {
        return "ListingsSaveDialogShownEvent";
    }

    @Override
    public int hashCode() {
        // The constant hash matches type-only equality, since every instance compares equal.
        return 141522259;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof ListingsSaveDialogShownEvent);
    }
}
