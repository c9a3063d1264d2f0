/*
 * Analytics event type whose shared AGENCY_SERVICES instance carries category Menu, action Clicked
 * and label Agency services to the base event.
 */
package menu;

import app.label.AnalyticsEvent;

public final class AgencyServicesEvent extends AnalyticsEvent {
    public static final AgencyServicesEvent AGENCY_SERVICES = new AgencyServicesEvent("Menu", "Clicked", "Agency services");

    public AgencyServicesEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
