/*
 * Packs the arguments of one of several composable calls into a single Function2 so the call can
 * be replayed later with a Composer and an Integer. Each constructor sets a branch tag in
 * switching_field and parks its arguments in the untyped slots subject, content, action and extra,
 * plus the int changed. invoke() switches on that tag, casts the slots back to the types the
 * target expects and forwards them with the Composer and a flag value derived from changed. Which
 * slot a value lands in differs by constructor, so a constructor and its matching case must agree.
 */
package app.messaging.ui;

import ads.list.SelectAdsCollectionUiState;
import ads.list.SelectAdsComponents;

import app.advertiser.ContactReasonUiState;
import app.common.CommonUtils;
import app.concurrency.ActivityNavigator;
import app.listing.ListingImage;
import app.messaging.thread.ChatMessageComposables;
import app.state.AppStateHolder;

import chat.ImageMessage;

import coil.compose.AsyncImagePainter;

import g0.l;

import androidx.compose.material.ModalBottomSheetState;

import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FunctionAdapter2 implements Function2 {
    /**
     * Branch tag read by invoke(). Tags 2 and 3 come from the typed constructors and 5 from the
     * Function0 one, while the generic constructor stores whatever its last argument is. Any value
     * other than 0 to 4 ends in the default TermsText branch.
     */
    public final int switching_field;
    public final Object subject;
    public final Object content;
    /**
     * Most branches forward this as changed|1 through U.d_2.E. Branch 2 instead passes it to
     * MessageGrid as an ordinary int argument.
     */
    public final int changed;
    public final Object extra;
    public final Object action;

    public FunctionAdapter2(ModalBottomSheetState state, ContactReasonUiState contactReasonUiState, Function1 function1, c0.b_2 composableLambda, int i) {
        this.switching_field = 3;
        this.subject = state;
        this.action = contactReasonUiState;
        this.extra = function1;
        this.content = composableLambda;
        this.changed = i;
    }

    // The last argument selects which composable invoke() forwards to.
    public FunctionAdapter2(Object obj, Object obj2, Object obj3, Object obj4, int i, int i2) {
        this.switching_field = i2;
        this.subject = obj;
        this.content = obj2;
        this.action = obj3;
        this.extra = obj4;
        this.changed = i;
    }

    /**
     * Tag 5 reaches the default branch, and the slot placement keeps argument order. For example,
     * new FunctionAdapter2(a, b, c, m, f) later calls TermsText(a, b, c, m, ...), because a sits
     * in action and b in subject.
     */
    public FunctionAdapter2(Function0 function0, Function0 function02, Function0 function03, androidx.compose.ui.Modifier modifier, int i) {
        this.switching_field = 5;
        this.action = function0;
        this.subject = function02;
        this.content = function03;
        this.extra = modifier;
        this.changed = i;
    }

    public FunctionAdapter2(int i, int i2, ImageMessage imageMessage, androidx.compose.ui.Modifier modifier, List list, Function2 function2) {
        this.switching_field = 2;
        this.subject = imageMessage;
        this.content = list;
        this.changed = i;
        this.extra = modifier;
        this.action = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = U.d_2.E(this.changed | 1);
                ActivityNavigator.openScreen((String) this.subject, (Function2) this.content, (Function0) this.action, (androidx.compose.ui.Modifier) this.extra, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = U.d_2.E(this.changed | 1);
                SelectAdsComponents.SelectAdsDialog((SelectAdsCollectionUiState) this.subject, (Function1) this.content, (Function0) this.action, (Function0) this.extra, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flag is built from the constant 1 rather than from changed, because changed
                // travels to MessageGrid as its own int parameter.
                int iUpdateChangedFlags3 = U.d_2.E(1);
                ChatMessageComposables.MessageGrid((ImageMessage) this.subject, (List) this.content, this.changed, (androidx.compose.ui.Modifier) this.extra, (Function2) this.action, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags4 = U.d_2.E(this.changed | 1);
                // The contact-reason state sits in action and the composable lambda in content,
                // matching the placement made by the tag-3 constructor.
                AppStateHolder.collectContactReason((ModalBottomSheetState) this.subject, (ContactReasonUiState) this.action, (Function1) this.extra, (Function2) this.content, composer4, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags5 = U.d_2.E(this.changed | 1);
                // Tag 4 only comes from the generic constructor, whose first four arguments must
                // be the modifier, painter, alignment and content scale, in that order.
                AsyncImagePainter asyncImagePainter = (AsyncImagePainter) this.content;
                androidx.compose.ui.Alignment alignment = (androidx.compose.ui.Alignment) this.action;
                ListingImage.Image((androidx.compose.ui.Modifier) this.subject, asyncImagePainter, alignment, (androidx.compose.ui.layout.ContentScale) this.extra, composer5, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            default:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags6 = U.d_2.E(this.changed | 1);
                Function0 function0 = (Function0) this.content;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.extra;
                CommonUtils.TermsText((Function0) this.action, (Function0) this.subject, function0, modifier, composer6, iUpdateChangedFlags6);
                return Unit.INSTANCE;
        }
    }
}
