package app.braze.deferred;

import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageHtmlBase;
import com.braze.push.BrazeFirebaseMessagingService;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.StringUtils;
import com.braze.support.WebContentUtils;

import kotlin.jvm.functions.Function0;

/**
 * Defers a call taking two strings, in the fixed order first then second, for thirty possible
 * targets chosen by code.
 */
public final class BrazeStringPairCall implements Function0 {
    public final String first;
    public final String second;
    public final int operation;

    public BrazeStringPairCall(String first, String second, int operation) {
        this.operation = operation;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke() {
        Object result;
        // Each case is bound to a raw integer used by callers, so inserting a case in the middle
        // shifts every later meaning.
        switch (operation) {
            case 0 -> result = Braze.p0(first, second);
            case 1 -> result = Braze.L0(first, second);
            case 2 -> result = Braze.B0(first, second);
            case 3 -> result = Braze.I(first, second);
            case 4 -> result = com.braze.communication.dust.h_2.a(first, second);
            case 5 -> result = com.braze.communication.dust.h_2.b(first, second);
            case 6 -> result = com.braze.images.a_2.a(first, second);
            case 7 -> result = com.braze.images.a_2.d(first, second);
            case 8 -> result = com.braze.images.a_2.b(first, second);
            case 9 -> result = com.braze.images.a_2.c(first, second);
            case 10 -> result = InAppMessageHtmlBase
                    .m(first, second);
            // Codes 11 to 18 all go to the same event helper class, differing only by method.
            case 11 -> result = com.braze.models.outgoing.event.a_2.t(first, second);
            case 12 -> result = com.braze.models.outgoing.event.a_2.f(first, second);
            case 13 -> result = com.braze.models.outgoing.event.a_2.n(first, second);
            case 14 -> result = com.braze.models.outgoing.event.a_2.j(first, second);
            case 15 -> result = com.braze.models.outgoing.event.a_2.l(first, second);
            case 16 -> result = com.braze.models.outgoing.event.a_2.b(first, second);
            case 17 -> result = com.braze.models.outgoing.event.a_2.r(first, second);
            case 18 -> result = com.braze.models.outgoing.event.a_2.p(first, second);
            case 19 -> result = BrazeFirebaseMessagingService.
                    Companion.h(first, second);
            case 20 -> result = BrazeNotificationUtils.S(first, second);
            case 21 -> result = BrazePushReceiver.Companion.e(first, second);
            case 22 -> result = com.braze.storage.p_2.a(first, second);
            case 23 -> result = com.braze.storage.x_2.a(first, second);
            // Both strings are passed unchanged; null handling is left to each target.
            case 24 -> result = StringUtils.b(first, second);
            case 25 -> result = WebContentUtils.e(first, second);
            case 26 -> result = WebContentUtils.c(first, second);
            case 27 -> result = WebContentUtils.a(first, second);
            case 28 -> result = com.braze.triggers.managers.a_2.b(first, second);
            // Any code outside 0 to 28 reaches this branch.
            default -> result = com.braze.triggers.managers.a_2.a(first, second);
        }
        return result;
    }
}
