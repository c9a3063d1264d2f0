/*
 * Analytics event type whose shared SAVED_ADS instance carries category Menu, action Clicked and
 * label Saved Ads.
 */
package menu;

import app.label.AnalyticsEvent;

public final class RenveLioEvent extends AnalyticsEvent {
    public static final RenveLioEvent SAVED_ADS = new RenveLioEvent("Menu", "Clicked", "Saved Ads");

    public RenveLioEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
