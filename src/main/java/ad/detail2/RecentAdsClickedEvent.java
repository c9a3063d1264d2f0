/*
 * Singleton analytics event with category "Recent Ads", action Clicked and label "Recent Ads"; the
 * constructor accepts other triples too.
 */
package ad.detail2;

import app.label.AnalyticsEvent;

public final class RecentAdsClickedEvent extends AnalyticsEvent {
    public static final RecentAdsClickedEvent instance = new RecentAdsClickedEvent("Recent Ads", "Clicked", "Recent Ads");
    public RecentAdsClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
