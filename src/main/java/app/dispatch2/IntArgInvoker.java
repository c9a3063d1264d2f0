/*
 * Builds one log message from a single int when invoked, choosing the builder by kind. Kinds 1 to
 * 22 each name a builder, and kinds 13 and 14 share the same one. Kind 0 leaves the switch and
 * gets the impression-not-on-screen message at the end. Any value outside 0 to 22 goes to the
 * default builder. Nothing is built until invoke runs, so a caller can skip building a message
 * altogether.
 */
package app.dispatch2;

import com.braze.enums.Month;
import com.braze.managers.i_2;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.push.BrazePushReceiver;
import com.braze.support.BrazeLogger;
import com.braze.support.PermissionUtils;
import com.braze.support.ValidationUtils;
import com.braze.support.p;
import com.braze.triggers.managers.c_2;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper;
import com.braze.ui.inappmessage.views.InAppMessageHtmlBaseView;
import com.braze.ui.inappmessage.views.InAppMessageImmersiveBaseView;

import kotlin.jvm.functions.Function0;

public final class IntArgInvoker
implements Function0 {
    /**
     * Kind is fixed when the object is built, so one instance always yields the same kind of
     * message.
     */
    public final int kind;
    public final int arg;

    /**
     * The argument order is arg then kind, the reverse of the field order.
     */
    public IntArgInvoker(int arg, int kind) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Reached for kinds below 0 or above 22, for example 23 or -1.
            default: {
                return c_2.a(this.arg);
            }
            case 22: {
                // Kinds 7, 8 and 22 pass arg to static helpers of other types instead of the
                // message class.
                return p.a(this.arg);
            }
            case 21: {
                return com.braze.support.BrazeLambdaMessages.purchaseQuantityAboveMaximum(this.arg);
            }
            case 20: {
                return com.braze.support.BrazeLambdaMessages.purchaseQuantityBelowOne(this.arg);
            }
            case 19: {
                return com.braze.support.BrazeLambdaMessages.pushPermissionRequestCount(this.arg);
            }
            case 18: {
                return com.braze.support.BrazeLambdaMessages.deviceApiTooLowForPushPrompt(this.arg);
            }
            case 17: {
                return com.braze.support.BrazeLambdaMessages.targetApiTooLowForPushPrompt(this.arg);
            }
            case 16: {
                return com.braze.support.BrazeLambdaMessages.logLevelAlreadySet(this.arg);
            }
            case 15: {
                return com.braze.support.BrazeLambdaMessages.firebaseTotalDeleted(this.arg);
            }
            case 14: {
                return com.braze.support.BrazeLambdaMessages.cancellingNotificationAction(this.arg);
            }
            // Kinds 13 and 14 both return cancellingNotificationAction, so they give the same
            // message for the same arg.
            case 13: {
                return com.braze.support.BrazeLambdaMessages.cancellingNotificationAction(this.arg);
            }
            case 12: {
                return com.braze.support.BrazeLambdaMessages.notificationIdFromMessageHash(this.arg);
            }
            case 11: {
                return com.braze.support.BrazeLambdaMessages.settingNotificationDurationAlarm(this.arg);
            }
            case 10: {
                return com.braze.support.BrazeLambdaMessages.inAppMessageDurationSet(this.arg);
            }
            case 9: {
                return com.braze.support.BrazeLambdaMessages.inAppMessageDurationTooLow(this.arg);
            }
            case 8: {
                return i_2.b(this.arg);
            }
            case 7: {
                return i_2.a(this.arg);
            }
            case 6: {
                return com.braze.support.BrazeLambdaMessages.noMonthWithValue(this.arg);
            }
            case 5: {
                return com.braze.support.BrazeLambdaMessages.unsupportedButtonCount(this.arg);
            }
            case 4: {
                return com.braze.support.BrazeLambdaMessages.webViewNotFound(this.arg);
            }
            case 3: {
                return com.braze.support.BrazeLambdaMessages.rootViewHeight(this.arg);
            }
            case 2: {
                return com.braze.support.BrazeLambdaMessages.statusBarPadding(this.arg);
            }
            case 1: {
                return com.braze.support.BrazeLambdaMessages.cardNotOnScreenForRead(this.arg);
            }
            // Case 0 has no body; it falls out of the switch to the final return.
            case 0: 
        }
        return com.braze.support.BrazeLambdaMessages.cardNotOnScreenForImpression(this.arg);
    }
}
