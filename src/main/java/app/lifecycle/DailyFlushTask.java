package app.lifecycle;

import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEventQueue;
import com.facebook.internal.FetchedAppSettingsManager;

import java.util.HashSet;
import java.util.Set;

/**
 * The app event logger's daily task: refreshes the Facebook app settings of every app that has
 * events queued, so server-side changes reach the logger at least once a day. {@code kind} is the
 * task number the logger schedules it under (10). Written in Java because the SDK's event queue is
 * internal to its Kotlin module.
 */
public final class DailyFlushTask implements Runnable {

    private final int kind;

    public DailyFlushTask(int kind) {
        this.kind = kind;
    }

    public int getKind() {
        return kind;
    }

    @Override
    public void run() {
        // The ids are copied first so the queue may change while the settings are fetched.
        Set<String> applicationIds = new HashSet<>();
        for (AccessTokenAppIdPair accessTokenAppId : AppEventQueue.getKeySet()) {
            applicationIds.add(accessTokenAppId.getApplicationId());
        }
        for (String applicationId : applicationIds) {
            FetchedAppSettingsManager.queryAppSettings(applicationId, true);
        }
    }
}
