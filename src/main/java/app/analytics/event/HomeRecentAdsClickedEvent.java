/*
 * Singleton event that hands "Homepage", "Clicked" and "Recent Ads" to AnalyticsEvent. Equality
 * depends only on the class, so every instance equals every other whatever its strings, and
 * hashCode returns one constant to match.
 */
package app.analytics.event;

import app.label.AnalyticsEvent;

public final class HomeRecentAdsClickedEvent extends AnalyticsEvent {
    public static final HomeRecentAdsClickedEvent INSTANCE = new HomeRecentAdsClickedEvent("Homepage", "Clicked", "Recent Ads");

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof HomeRecentAdsClickedEvent;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1518356234;
    }

    @Override
    public final String toString() {
        return "HomeRecentAdsClickedEvent";
    }

    public HomeRecentAdsClickedEvent(String str, String str2, String str3) {
        super(str, str2, str3);
    }
}
