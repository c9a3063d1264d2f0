/*
 * Analytics event type whose shared PUBLISHED_ADS instance carries category Menu, action Clicked
 * and label Published Ads.
 */
package menu;

import app.label.AnalyticsEvent;

public final class PublishedAdsEvent extends AnalyticsEvent {
    public static final PublishedAdsEvent PUBLISHED_ADS = new PublishedAdsEvent("Menu", "Clicked", "Published Ads");

    public PublishedAdsEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
