/*
 * Singleton event that hands "Homepage", "Clicked" and "Saved Searches" to AnalyticsEvent.
 * Equality depends only on the class, so every instance equals every other whatever its strings,
 * and hashCode returns one constant to match.
 */
package app.analytics.event;

import app.label.AnalyticsEvent;

public final class HomeSavedSearchesClickedEvent extends AnalyticsEvent {
    public static final HomeSavedSearchesClickedEvent INSTANCE = new HomeSavedSearchesClickedEvent("Homepage", "Clicked", "Saved Searches");

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof HomeSavedSearchesClickedEvent;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1299696206;
    }

    @Override
    public final String toString() {
        return "HomeSavedSearchesClickedEvent";
    }

    public HomeSavedSearchesClickedEvent(String str, String str2, String str3) {
        super(str, str2, str3);
    }
}
