package app.geo;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventDiskStore;
import com.facebook.appevents.PersistedEvents;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Reads and writes the Facebook SDK's persisted app-event file. */
final class AppEventDiskAccess {

    private AppEventDiskAccess() {
    }

    /** The events stored on disk; the store is cleared. */
    static q_2 readAndClear() {
        PersistedEvents stored = AppEventDiskStore.readAndClearStore();
        q_2 events = new q_2();
        for (AccessTokenAppIdPair pair : stored.keySet()) {
            List<AppEvent> list = stored.get(pair);
            if (list != null) {
                events.a(pair, list);
            }
        }
        return events;
    }

    /** Writes [events] to disk, replacing what was stored. */
    static void save(q_2 events) {
        HashMap<AccessTokenAppIdPair, List<AppEvent>> map = new HashMap<>();
        for (Map.Entry<AccessTokenAppIdPair, List<AppEvent>> entry : events.getEvents().entrySet()) {
            map.put(entry.getKey(), new ArrayList<>(entry.getValue()));
        }
        AppEventDiskStore.saveEventsToDisk$facebook_core_release(new PersistedEvents(map));
    }
}
