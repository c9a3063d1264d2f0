/*
 * Analytics event type whose shared BLACKLISTED_ADS instance carries category Menu, action Clicked
 * and label Blacklisted Ads to the base event.
 */
package menu;

import app.label.AnalyticsEvent;

public final class BlacklistedAdsEvent extends AnalyticsEvent {
    public static final BlacklistedAdsEvent BLACKLISTED_ADS = new BlacklistedAdsEvent("Menu", "Clicked", "Blacklisted Ads");

    public BlacklistedAdsEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
