/*
 * Singleton event that hands the strings "Homepage", "Clicked" and "NewSearch" to AnalyticsEvent.
 * Equality is by class alone, so any two instances are equal whatever strings they were built
 * with, and hashCode returns one constant to match.
 */
package app.analytics.event;

import app.label.AnalyticsEvent;

public final class HomeNewSearchStartedEvent extends AnalyticsEvent {
    public static final HomeNewSearchStartedEvent INSTANCE = new HomeNewSearchStartedEvent("Homepage", "Clicked", "NewSearch");

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof HomeNewSearchStartedEvent;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1145068157;
    }

    @Override
    public final String toString() {
        return "HomeNewSearchStartedEvent";
    }

    public HomeNewSearchStartedEvent(String str, String str2, String str3) {
        super(str, str2, str3);
    }
}
