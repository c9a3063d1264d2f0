/*
 * Singleton event that hands "Homepage", "Clicked" and "Saved Ads" to AnalyticsEvent. Equality
 * depends only on the class, so every instance equals every other whatever its strings, and
 * hashCode returns one constant to match.
 */
package app.analytics.event;

import app.label.AnalyticsEvent;

public final class HomeRenveLioClickedEvent extends AnalyticsEvent {
    public static final HomeRenveLioClickedEvent INSTANCE = new HomeRenveLioClickedEvent("Homepage", "Clicked", "Saved Ads");

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return obj instanceof HomeRenveLioClickedEvent;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1757426086;
    }

    @Override
    public final String toString() {
        return "HomeRenveLioClickedEvent";
    }

    public HomeRenveLioClickedEvent(String str, String str2, String str3) {
        super(str, str2, str3);
    }
}
