/*
 * Puts five unrelated composable calls behind one Kotlin Function2 of a composer and an Integer,
 * and the constructor that runs fixes kind. Each constructor fills the same three Object slots and
 * the callback, and invoke casts them back for the target of that kind. The two int fields swap
 * roles between kinds: the mask passed to updateChangedFlags is flags for kinds 1 and 2, but
 * changed for kinds 0, 3 and 4.
 */
package app.messaging.thread;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One class covers five composables, chosen by kind. value, second and third hold a different type
 * in each kind, so each branch must cast them to match the constructor that set that kind.
 */
public final class DispatchLambda implements Function2 {

    public final int kind;
    public final int changed;
    public final Object value;
    public final Object third;
    public final Object second;
    public final Function callback;
    public final int flags;

    /**
     * Sets kind 1, which invoke handles in its default branch. value holds the image message,
     * third the attachment data, second the modifier, and callback a Function2.
     */
    public DispatchLambda(int n, chat.ImageMessage imageMessage, chat.AttachmentData attachmentData, ui.Modifier modifier, Function2 function2, int n2) {
        this.kind = 1;
        this.changed = n;
        this.value = imageMessage;
        this.third = attachmentData;
        this.second = modifier;
        this.callback = function2;
        this.flags = n2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Kind 2 leaves the switch through its empty case and runs PhoneNumberSection below, while
        // every other case returns inside its own branch.
        switch (this.kind) {
            default: {
                runtime.Composer composer = (runtime.Composer) p0;
                ((Integer) p1).intValue();
                // For kind 1, the plain changed value goes to MessageAttachment as its first
                // argument, while flags, with its low bit set, becomes the change mask, so flags 4
                // becomes 5.
                int changed = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
                ui.Modifier modifier = (ui.Modifier) this.second;
                Function2 function2 = (Function2) this.callback;
                chat.ImageMessage imageMessage = (chat.ImageMessage) this.value;
                chat.AttachmentData attachmentData = (chat.AttachmentData) this.third;
                ChatMessageComposables.MessageAttachment(this.changed, imageMessage, attachmentData, modifier, function2, composer, changed);
                return Unit.INSTANCE;
            }
            case 0: {
                runtime.Composer composer = (runtime.Composer) p0;
                ((Integer) p1).intValue();
                int changed = runtime.ComposeUpdater.updateChangedFlags(this.changed | 1);
                Function0 function0 = (Function0) this.callback;
                int flags = this.flags;
                // For kind 0, both value and third are Strings, passed as LabeledButton's first
                // and third arguments on either side of the modifier.
                app.concurrency.ActivityNavigator.LabeledButton((String) this.value, (ui.Modifier) this.second, (String) this.third, function0, composer, changed, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                runtime.Composer composer = (runtime.Composer) p0;
                ((Integer) p1).intValue();
                int changed = runtime.ComposeUpdater.updateChangedFlags(this.changed | 1);
                // In kind 3, second holds a Function0 rather than a modifier, and third holds a
                // Function1.
                Function0 function02 = (Function0) this.second;
                int flags = this.flags;
                snapshotui.SnapshotComposables.SnapshotPanel((screenstate.ChatScreenSnapshot) this.value, (Function0) this.callback, (Function1) this.third, function02, composer, changed, flags);
                return Unit.INSTANCE;
            }
            // kind 4 selects the offer screen's ScreenScaffold. second holds the dismiss action and
            // flags the defaults mask.
            case 4: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p0;
                ((Integer) p1).intValue();
                int changed = runtime.ComposeUpdater.updateChangedFlags(this.changed | 1);
                analytics.system.AppUtils.ScreenScaffold((offers.OfferUiState) this.value, (Function0) this.callback, (Function1) this.third, (Function0) this.second, composer, changed, this.flags);
                return Unit.INSTANCE;
            }
            case 2:
        }
        runtime.Composer composer = (runtime.Composer) p0;
        ((Integer) p1).intValue();
        // Kind 2 passes changed as PhoneNumberSection's second argument and derives the mask from
        // flags, in the same way as kind 1.
        int changed = runtime.ComposeUpdater.updateChangedFlags(this.flags | 1);
        Function1 function1 = (Function1) this.third;
        ui.Modifier modifier = (ui.Modifier) this.second;
        app.advertiser.PhoneNumberComposables.PhoneNumberSection((app.advertiser.PhoneNumberUiState) this.value, this.changed, (Function0) this.callback, function1, modifier, composer, changed);
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 2, with the phone-number state in value, the Function1 in third and the modifier
     * in second.
     */
    public DispatchLambda(app.advertiser.PhoneNumberUiState phoneNumberUiState, int n, Function0 function0, Function1 function1, ui.Modifier modifier, int n2) {
        this.kind = 2;
        this.value = phoneNumberUiState;
        this.changed = n;
        this.callback = function0;
        this.third = function1;
        this.second = modifier;
        this.flags = n2;
    }

    /**
     * Sets kind 0, with the two strings in value and third. n2 becomes the change mask, and n3 is
     * passed to LabeledButton as its last argument.
     */
    public DispatchLambda(String string, ui.Modifier modifier, String string2, Function0 function0, int n2, int n3) {
        this.kind = 0;
        this.value = string;
        this.second = modifier;
        this.third = string2;
        this.callback = function0;
        this.changed = n2;
        this.flags = n3;
    }

    /**
     * This constructor sets kind 4.
     */
    public DispatchLambda(offers.OfferUiState offerUiState, Function0 function0, Function1 function1, Function0 function02, int n2, int n3) {
        this.kind = 4;
        this.value = offerUiState;
        this.callback = function0;
        this.third = function1;
        this.second = function02;
        this.changed = n2;
        this.flags = n3;
    }

    /**
     * Sets kind 3. Its slot layout matches kind 4, so only the type of value and the target call
     * differ.
     */
    public DispatchLambda(screenstate.ChatScreenSnapshot chatScreenSnapshot, Function0 function0, Function1 function1, Function0 function02, int n2, int n3) {
        this.kind = 3;
        this.value = chatScreenSnapshot;
        this.callback = function0;
        this.third = function1;
        this.second = function02;
        this.changed = n2;
        this.flags = n3;
    }
}
