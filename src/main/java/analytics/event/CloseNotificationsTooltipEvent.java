/*
 * Analytics event for closing the notifications tooltip, with category Navigation, action Clicked
 * and label CloseNotificationsTooltip. A single shared instance is built when the class loads, and
 * the constructor accepts any strings.
 */
package analytics.event;

import app.label.AnalyticsEvent;

public final
class CloseNotificationsTooltipEvent
      extends AnalyticsEvent {
    public static final CloseNotificationsTooltipEvent instance;

    static {
        CloseNotificationsTooltipEvent psychHearingEvent = new CloseNotificationsTooltipEvent("Navigation",
              "Clicked", "CloseNotificationsTooltip");
        instance = psychHearingEvent;
    }

    public CloseNotificationsTooltipEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
