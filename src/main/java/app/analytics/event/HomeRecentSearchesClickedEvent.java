/*
 * Singleton event that hands "Homepage", "Clicked" and "Recent Searches" to AnalyticsEvent.
 * Equality depends only on the class, so every instance equals every other whatever its strings,
 * and hashCode returns one constant to match.
 */
package app.analytics.event;

import app.label.AnalyticsEvent;

public final class HomeRecentSearchesClickedEvent extends AnalyticsEvent {
    public static final HomeRecentSearchesClickedEvent INSTANCE = new HomeRecentSearchesClickedEvent("Homepage", "Clicked", "Recent Searches");

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof HomeRecentSearchesClickedEvent;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -383276286;
    }

    @Override
    public final String toString() {
        return "HomeRecentSearchesClickedEvent";
    }

    public HomeRecentSearchesClickedEvent(String str, String str2, String str3) {
        super(str, str2, str3);
    }
}
