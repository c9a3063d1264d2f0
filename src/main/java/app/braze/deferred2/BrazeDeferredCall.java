/*
 * Wraps one string and an integer selector in a no-argument Kotlin function, so text built from
 * the string is produced only when invoke runs rather than when the object is created. Most
 * selectors concatenate the value into fixed message text about properties, push tokens,
 * notification actions, channels, images, deep links or ADM registration. The rest hand the value
 * to static helpers in the outgoing event, request and storage packages and return whatever those
 * give back.
 */
package app.braze.deferred2;

import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.requests.d;
import com.braze.requests.l;
import com.braze.storage.i3;

import kotlin.jvm.functions.Function0;

public final class BrazeDeferredCall implements Function0 {
    /**
     * The string bound at construction; every branch of invoke uses it, and it is never
     * reassigned.
     */
    public final String value;
    /**
     * Chooses the branch of invoke; only 0 through 28 have their own case.
     */
    public final int selector;

    /**
     * Stores the pair without checking either; in the message branches a null value is simply
     * concatenated as the text null.
     */
    public BrazeDeferredCall(String value, int $selector) {
        this.selector = $selector;
        this.value = value;
    }

    // The selector picks which call is made with the bound value.
    @Override
    public Object invoke() {
        // Nothing is cached, so each call builds a fresh message or calls its helper again.
        switch (selector) {
            case 0:
                return "Value type is not supported. Cannot add property " + value + ".";
            case 1:
                return com.braze.models.outgoing.event.a_2.j(value);
            case 2:
                return com.braze.models.outgoing.event.a_2.n(value);
            case 3:
                return com.braze.models.outgoing.event.a_2.d(value);
            case 4:
                return com.braze.models.outgoing.event.a_2.p(value);
            case 5:
                return com.braze.models.outgoing.event.a_2.l(value);
            case 6:
                return com.braze.models.outgoing.event.a_2.f(value);
            case 7:
                return com.braze.models.outgoing.event.a_2.h(value);
            case 8:
                return "Attempting to invoke firebase messaging fallback service " + value + ".onMessageReceived";
            case 9:
                return "Registering Firebase push token in handleOnNewToken. Token: " + value;
            case 10:
                return "No configured API key, not registering token in handleOnNewToken. Token: " + value;
            case 11:
                return "Attempting to call " + value + " attachBaseContext";
            case 12:
                return "Automatic FirebaseMessagingService.onNewToken() registration disabled, not registering token: " + value;
            case 13:
                return "Fallback FCM service enabled. Attempting to use fallback class at " + value;
            case 14:
                return "Adding notification action with type: " + value + " Setting intent class to trampoline activity";
            case 15:
                // Besides the bound value, this branch reads the current notification receiver
                // class at invoke time, so the text reflects that class when it is evaluated, not
                // when the object was built.
                return "Adding notification action with type: " + value + "Setting intent class to notification receiver: " + BrazeNotificationUtils.getNotificationReceiverClass();
            case 16:
                return "Failed to download image bitmap for big picture notification style. Url: " + value;
            case 17:
                return "Found notification channel in extras with id: " + value;
            case 18:
                return "Notification channel from extras is invalid. No channel found with id: " + value;
            case 19:
                return "Pre-fetching bitmap at URL: " + value;
            case 20:
                return "Not handling deep links automatically, skipping deep link handling for '" + value + "'";
            case 21:
                return "Caught an exception processing customContentString: " + value;
            case 22:
                return "Delayed initialization is enabled. Deep link:" + value + " will not be handled.";
            case 23:
                return "Push with identifier '" + value + "' has already been seen. Not displaying or forwarding push.";
            case 24:
                return "Registering for ADM messages with registrationId: " + value;
            case 25:
                return "The device was un-registered from ADM: " + value;
            case 26:
                // Selectors 26 to 28 forward the value to request-package helpers and return their
                // result unchanged.
                return com.braze.requests.b.a(value);
            case 27:
                return d.a(value);
            case 28:
                return com.braze.requests.m.b(value);
            default:
                // Any selector outside 0 to 28, negative ones included, lands here and passes the
                // value with a fixed second argument to the storage helper.
                return i3.a(value, "35.0.0");
        }
    }
}
