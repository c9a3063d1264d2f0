package app.dispatch2;

import com.braze.enums.Month;
import com.braze.managers.i_2;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeLogger;
import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.k_2;
import com.braze.triggers.managers.c_2;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import kotlin.jvm.functions.Function0;

/**
 * Function0 that forwards one int to a static function picked by kind, so one class serves many
 * call sites instead of one class per lambda.
 */
public final class IntArgInvoker
implements Function0 {
    public final int kind;
    public final int arg;

    /**
     * Argument order is (arg, kind), the reverse of field assignment order; swapping them at a
     * call site compiles but dispatches wrongly.
     */
    public IntArgInvoker(int arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        // Any kind not listed, including negatives and values above 22, falls to the default
        // branch rather than failing.
        switch (this.kind) {
            default: {
                return c_2.a(this.arg);
            }
            case 22: {
                return k_2.a(this.arg);
            }
            case 21: {
                return ValidationUtils.c(this.arg);
            }
            case 20: {
                return ValidationUtils.b(this.arg);
            }
            case 19: {
                return PermissionUtils.f(this.arg);
            }
            case 18: {
                return PermissionUtils.b(this.arg);
            }
            case 17: {
                return PermissionUtils.d(this.arg);
            }
            case 16: {
                return BrazeLogger.f(this.arg);
            }
            case 15: {
                return BrazePushReceiver.Companion.h(this.arg);
            }
            case 14: {
                return BrazeNotificationUtils.o0(this.arg);
            }
            case 13: {
                return BrazeNotificationUtils.r(this.arg);
            }
            case 12: {
                return BrazeNotificationUtils.b(this.arg);
            }
            case 11: {
                return BrazeNotificationUtils.R(this.arg);
            }
            case 10: {
                return InAppMessageBase.d(this.arg);
            }
            case 9: {
                return InAppMessageBase.a(this.arg);
            }
            case 8: {
                return i_2.b(this.arg);
            }
            case 7: {
                return i_2.a(this.arg);
            }
            case 6: {
                return Month.Companion.a(this.arg);
            }
            case 5: {
                return InAppMessageImmersiveBaseView.a(this.arg);
            }
            case 4: {
                return InAppMessageHtmlBaseView.d(this.arg);
            }
            case 3: {
                return DefaultInAppMessageViewWrapper.i(this.arg);
            }
            case 2: {
                return DefaultInAppMessageViewWrapper.m(this.arg);
            }
            case 1: {
                return ContentCardAdapter.k(this.arg);
            }
            // Kind 0 has no body and leaves the switch, so it reaches the return below.
            case 0: 
        }
        return ContentCardAdapter.j(this.arg);
    }
}
