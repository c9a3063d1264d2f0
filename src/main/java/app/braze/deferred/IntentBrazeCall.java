/*
 * On invoke, either logs a push notification open for the held intent or asks the companion to
 * request triggers if the intent is an in-app message test push, then returns Unit.
 */
package app.braze.deferred;

import android.content.Intent;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class IntentBrazeCall implements Function0 {
    public final Braze braze;
    public final Intent intent;
    public final int operation;

    public IntentBrazeCall(Intent intent, Braze braze, int operation) {
        this.operation = operation;
        this.intent = intent;
        this.braze = braze;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            case 0 -> { braze.logPushNotificationOpened(intent); result = kotlin.Unit.INSTANCE; }
            // The companion call is static. The held braze only supplies the y component of its
            // getUdm result.
            default -> { Braze.Companion.requestTriggersIfInAppMessageTestPush$android_sdk_base_release(intent,
                    ((com.braze.managers.j1) braze.getUdm$android_sdk_base_release()).y); result = kotlin.Unit.INSTANCE; }
        }
        return result;
    }
}
