/*
 * Singleton analytics event with category "Recent Searches", action "Clicked" and label
 * "RecentsSearches"; it inherits toString, hashCode and equals from AnalyticsEvent.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class RecentSearchesClickedEvent extends AnalyticsEvent {

    public static final RecentSearchesClickedEvent INSTANCE;

    static {
        INSTANCE = new RecentSearchesClickedEvent("Recent Searches", "Clicked", "RecentsSearches");
    }

    public RecentSearchesClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
