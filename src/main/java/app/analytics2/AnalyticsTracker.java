/*
 * Declares an analytics sink that is started, logs named events with parameter maps (optionally in
 * insertion order), and is flushed.
 */
package app.analytics2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public interface AnalyticsTracker {
    default void onListChanged(List list) {
    }

    default void onMapChanged(Map map) {
    }

    void onStart();

    void flush();

    void logEvent(String str, Map map);

    void logEventOrdered(String str, LinkedHashMap linkedHashMap);
}
