package app.label;

/**
 * Marker for anything the analytics manager and its trackers accept as an event.
 */
public interface AnalyticsLoggable {
}
