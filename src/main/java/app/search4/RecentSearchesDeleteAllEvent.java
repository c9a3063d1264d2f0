/*
 * Singleton analytics event with category "Recent Searches", action "Clicked" and label
 * "RecentsDeleteAllSearches"; it inherits equality and toString from AnalyticsEvent.
 */
package app.search4;

import app.label.AnalyticsEvent;

public final class RecentSearchesDeleteAllEvent extends AnalyticsEvent {

    public static final RecentSearchesDeleteAllEvent INSTANCE;

    static {
        INSTANCE = new RecentSearchesDeleteAllEvent("Recent Searches", "Clicked", "RecentsDeleteAllSearches");
    }

    public RecentSearchesDeleteAllEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
