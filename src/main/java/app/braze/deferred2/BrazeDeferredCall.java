package app.braze.deferred2;

import com.braze.models.outgoing.BrazeProperties;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationActionUtils;
import com.braze.push.BrazeNotificationStyleFactory;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.requests.d_2;
import com.braze.requests.l;
import com.braze.storage.e0_2;

import kotlin.jvm.functions.Function0;

/**
 * Binds one string to a selector so that the chosen call runs only when invoke is called, not when
 * the object is built.
 */
public final class BrazeDeferredCall implements Function0 {
    public final String value;
    public final int selector;

    /**
     * The value is stored as given, with no null check, and passed through unchanged on invoke.
     */
    public BrazeDeferredCall(String value, int $selector) {
        this.selector = $selector;
        this.value = value;
    }

    // The selector picks which call is made with the bound value.
    @Override
    public Object invoke() {
        // Selectors 0 to 28 each map to one fixed call. Any other value, including a negative one,
        // takes the default branch. Reordering cases changes what an existing selector calls, so
        // callers' numbers must stay in step.
        switch (selector) {
            case 0:
                return BrazeProperties.d(value);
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
                return BrazeFirebaseMessagingService.Companion.l(value);
            case 9:
                return BrazeFirebaseMessagingService.Companion.f(value);
            case 10:
                return BrazeFirebaseMessagingService.Companion.c(value);
            case 11:
                return BrazeFirebaseMessagingService.Companion.i(value);
            case 12:
                return BrazeFirebaseMessagingService.Companion.e(value);
            case 13:
                return BrazeFirebaseMessagingService.Companion.b(value);
            case 14:
                return BrazeNotificationActionUtils.k(value);
            case 15:
                return BrazeNotificationActionUtils.j(value);
            case 16:
                return BrazeNotificationStyleFactory.Companion.n(value);
            case 17:
                return BrazeNotificationUtils.c(value);
            case 18:
                return BrazeNotificationUtils.N(value);
            case 19:
                return BrazeNotificationUtils.f0(value);
            case 20:
                return BrazeNotificationUtils.W(value);
            case 21:
                return BrazeNotificationUtils.a0(value);
            case 22:
                return BrazeNotificationUtils.g0(value);
            case 23:
                return BrazePushReceiver.Companion.p(value);
            case 24:
                return BrazePushReceiver.Companion.g(value);
            case 25:
                return BrazePushReceiver.Companion.l(value);
            case 26:
                return com.braze.requests.b_2.a(value);
            case 27:
                return d_2.a(value);
            case 28:
                return l.b(value);
            default:
                // The default branch is the only one that passes a second, fixed string along with
                // the bound value.
                return e0_2.a(value, "35.0.0");
        }
    }
}
