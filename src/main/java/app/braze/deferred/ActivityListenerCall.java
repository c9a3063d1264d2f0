/*
 * Builds a log message naming which blocklist the lifecycle callback listener uses. The text is
 * assembled only when invoke runs, not at construction.
 */
package app.braze.deferred;

import com.braze.BrazeActivityLifecycleCallbackListener;

import kotlin.jvm.functions.Function0;

public final class ActivityListenerCall implements Function0 {
    public final BrazeActivityLifecycleCallbackListener listener;
    public final int operation;

    public ActivityListenerCall(BrazeActivityLifecycleCallbackListener listener, int operation) {
        this.operation = operation;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        Object result;
        // Code 0 picks the in-app messaging wording and any other code picks the session handling
        // wording. The listener is appended through its toString.
        switch (operation) {
            case 0 -> result = "BrazeActivityLifecycleCallbackListener using in-app messaging blocklist: " + listener;
            default -> result = "BrazeActivityLifecycleCallbackListener using session handling blocklist: " + listener;
        }
        return result;
    }
}
