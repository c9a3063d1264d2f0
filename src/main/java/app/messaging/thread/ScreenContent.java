/*
 * Builds the thread screen's top bar during a composer pass. It reads the back, call and block
 * callbacks from ScreenCallbacks, remembers an unblock action and wraps a ThreadComposeLambda as
 * the bar's content. The remembered action lives in a replace group keyed on the callbacks object,
 * and TopBar receives the stored participant, menu state and showMenu flag.
 */
package app.messaging.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {

    public final ScreenCallbacks callbacks;
    public final ParticipantUiState participant;
    public final MenuState menuState;
    public final boolean showMenu;
    public final AdInfo adInfo;
    public final runtime.MutableStateHolder state;

    public ScreenContent(ScreenCallbacks screenCallbacks, ParticipantUiState participantUiState, MenuState menuState, boolean bl, AdInfo adInfo, runtime.MutableStateHolder mutableState) {
        this.callbacks = screenCallbacks;
        this.participant = participantUiState;
        this.menuState = menuState;
        this.showMenu = bl;
        this.adInfo = adInfo;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        runtime.Composer composer = (runtime.Composer) p0;
        // Skip when the inputs are unchanged and the composer allows skipping.
        if ((((Number) p1).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ScreenCallbacks screenCallbacks = this.callbacks;
            Function0 function0 = screenCallbacks.getOnBackClicked();
            composer.startReplaceGroup(1731198130);
            boolean ownerChanged = composer.changed(screenCallbacks);
            Object object = composer.rememberedValue();
            // Remember the unblock callback until the callbacks object changes.
            if (ownerChanged || object == runtime.ComposerConstants.EMPTY) {
                // A ToggleAction with mode 0 calls onUnblockUserClicked with true when it runs.
                object = new ToggleAction(screenCallbacks, 0);
                composer.updateRememberedValue(object);
            }
            Function0 function02 = (Function0) object;
            // end(false) closes the group opened by startReplaceGroup, so the two calls must stay
            // paired around the remember block.
            composer.end(false);
            // The content lambda is requested on every pass, capturing adInfo, the callbacks and
            // the mutable state.
            composable.ComposableLambda composableLambda = composable.ComposableLambdaFactory.composableLambda(-1530691591, new app.messaging.ui.ThreadComposeLambda(this.adInfo, screenCallbacks, this.state, 4), composer);
            Function0 function03 = screenCallbacks.getOnCallUserClicked();
            Function0 function04 = screenCallbacks.getOnBlockUserClicked();
            topbar.CursorUtils.TopBar(this.participant, this.menuState, this.showMenu, function0, function03, function04, function02, (Function2) composableLambda, composer, 12582912);
        }
        return Unit.INSTANCE;
    }
}
