/*
 * Analytics event for the go-to-notifications tooltip click, with category Navigation, action
 * Clicked and label GoToNotificationsTooltip. One shared instance is created at class load, while
 * the constructor takes any strings.
 */
package analytics.event;

import app.label.AnalyticsEvent;

public final
class GoToNotificationsTooltipEvent
      extends AnalyticsEvent {
    public static final GoToNotificationsTooltipEvent instance;

    static {
        GoToNotificationsTooltipEvent psychHearingEvent = new GoToNotificationsTooltipEvent("Navigation",
              "Clicked", "GoToNotificationsTooltip");
        instance = psychHearingEvent;
    }

    public GoToNotificationsTooltipEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
