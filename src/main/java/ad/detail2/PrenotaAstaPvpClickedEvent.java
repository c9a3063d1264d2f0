/*
 * Analytics event with category Detail, action Clicked and label "Prenota Asta Pvp", exposed as a
 * shared instance.
 */
package ad.detail2;

import app.label.AnalyticsEvent;

public final class PrenotaAstaPvpClickedEvent extends AnalyticsEvent {
    public static final PrenotaAstaPvpClickedEvent instance = new PrenotaAstaPvpClickedEvent("Detail", "Clicked", "Prenota Asta Pvp");

    public PrenotaAstaPvpClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
