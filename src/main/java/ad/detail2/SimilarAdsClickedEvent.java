/*
 * Analytics event Detail, Clicked, "Similar ads", exposed as a shared instance; the constructor
 * accepts any other triple.
 */
package ad.detail2;

import app.label.AnalyticsEvent;

public final class SimilarAdsClickedEvent extends AnalyticsEvent {
    public static final SimilarAdsClickedEvent instance = new SimilarAdsClickedEvent("Detail", "Clicked", "Similar ads");

    public SimilarAdsClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
