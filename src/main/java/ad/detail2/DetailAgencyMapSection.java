/*
 * Defines one analytics event with category Detail, action Clicked and label Agency Map, and
 * shares it through INSTANCE.
 */
package ad.detail2;

import app.label.AnalyticsEvent;

public final class DetailAgencyMapSection extends AnalyticsEvent {
    public static final DetailAgencyMapSection INSTANCE = new DetailAgencyMapSection("Detail", "Clicked", "Agency Map");

    public DetailAgencyMapSection(String category, String action, String label) {
        super(category, action, label);
    }
}
