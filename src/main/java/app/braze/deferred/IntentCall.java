package app.braze.deferred;

import android.content.Intent;

import com.braze.Braze;
import com.braze.BrazeFlushPushDeliveryReceiver;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.push.NotificationTrampolineActivity;

import kotlin.jvm.functions.Function0;

/**
 * Defers a call on a single Intent; the intent is stored by reference, so extras changed before
 * invoke are seen.
 */
public final class IntentCall implements Function0 {
    public final Intent intent;
    public final int operation;

    public IntentCall(Intent intent, int operation) {
        this.operation = operation;
        this.intent = intent;
    }

    @Override
    public Object invoke() {
        Object result;
        // Codes 0 to 6 map to Braze, delivery receiver, notification and push receiver helpers;
        // any other code goes to the trampoline activity.
        switch (operation) {
            case 0 -> result = Braze.d(intent);
            case 1 -> result = BrazeFlushPushDeliveryReceiver.a(intent);
            case 2 -> result = BrazeNotificationUtils.Q(intent);
            case 3 -> result = BrazeNotificationUtils.M(intent);
            case 4 -> result = BrazePushReceiver.Companion.u(intent);
            case 5 -> result = BrazePushReceiver.Companion.n(intent);
            case 6 -> result = BrazePushReceiver.Companion.s(intent);
            default -> result = NotificationTrampolineActivity.d(intent);
        }
        return result;
    }
}
