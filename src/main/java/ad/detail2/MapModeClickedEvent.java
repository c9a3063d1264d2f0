/*
 * Analytics event Detail, Clicked, "Map mode", shared as a singleton. Its equals treats every
 * MapModeClickedEvent as equal and its hash is constant, so equality ignores the strings given to
 * the constructor.
 */
package ad.detail2;

import app.label.AnalyticsEvent;

public final class MapModeClickedEvent extends AnalyticsEvent {
    public static final MapModeClickedEvent instance = new MapModeClickedEvent("Detail", "Clicked", "Map mode");

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MapModeClickedEvent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 944399991;
    }

    @Override
    public final String toString() {
        return "MapModeClickedEvent";
    }

    public MapModeClickedEvent(String category, String action, String label) {
        super(category, action, label);
    }
}
