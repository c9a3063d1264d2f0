/*
 * Analytics event whose category, action and label all come from the caller.
 */
package ad.detail2;

import app.label.AnalyticsEvent;

public final class ReadyEvent extends AnalyticsEvent {
    public ReadyEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
