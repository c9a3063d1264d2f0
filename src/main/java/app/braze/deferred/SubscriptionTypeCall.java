/*
 * Returns a failure message for setting the push (code 0) or email (any other code) notification
 * subscription, with the enum constant's string form appended, built only when invoked.
 */
package app.braze.deferred;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

import kotlin.jvm.functions.Function0;

public final class SubscriptionTypeCall implements Function0 {
    public final NotificationSubscriptionType type;
    public final int operation;

    public SubscriptionTypeCall(NotificationSubscriptionType type, int operation) {
        this.operation = operation;
        this.type = type;
    }

    @Override
    public Object invoke() {
        Object result;
        switch (operation) {
            // A null type still produces a message, ending in "null".
            case 0 -> result = "Failed to set push notification subscription to: " + type;
            default -> result = "Failed to set email notification subscription to: " + type;
        }
        return result;
    }
}
