/*
 * Builds a deferred log message about an intent seen during push delivery, push actions,
 * trampoline handling or registration, chosen by operation code. Most codes append the intent's
 * toString. Code 1 appends only its action, so a null intent there throws, but only when invoked.
 */
package app.braze.deferred;

import android.content.Intent;

import com.braze.Braze;
import com.braze.BrazeFlushPushDeliveryReceiver;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.push.NotificationTrampolineActivity;

import kotlin.jvm.functions.Function0;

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
        switch (operation) {
            case 0 -> result = "Error logging push notification with intent: " + intent;
            // Example: an intent with action "X" gives "BrazeFlushPushDeliveryReceiver received
            // intent: X". A null action prints "null".
            case 1 -> result = "BrazeFlushPushDeliveryReceiver received intent: " + intent.getAction();
            case 2 -> result = "Sending push action intent: " + intent;
            // No space follows the colon, so the intent text runs straight on from "activity:".
            case 3 -> result = "Push notification had no deep link. Opening main activity:" + intent;
            case 4 -> result = "Received ADM registration. Message: " + intent;
            case 5 -> result = "Received broadcast message. Message: " + intent;
            case 6 -> result = "Push action is null. Not handling intent: " + intent;
            // Code 7 and any other code take this trampoline message.
            default -> result = "Notification trampoline activity received intent: " + intent;
        }
        return result;
    }
}
