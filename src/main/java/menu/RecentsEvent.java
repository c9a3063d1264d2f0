/*
 * Analytics event type whose shared RECENTS instance carries category Menu, action Clicked and
 * label Recents.
 */
package menu;

import app.label.AnalyticsEvent;

public final class RecentsEvent extends AnalyticsEvent {
    public static final RecentsEvent RECENTS = new RecentsEvent("Menu", "Clicked", "Recents");

    public RecentsEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
