/*
 * Replays a call to CursorUtils.TopBar as a Kotlin Function2 of a composer and an Integer. The
 * constructor stores the participant, the menu state, the showMenu flag, four click callbacks and
 * the content lambda. Invoke recomputes the change mask and hands these same values to TopBar.
 */
package app.messaging.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {

    public final ParticipantUiState participant;
    public final MenuState menuState;
    public final boolean showMenu;
    public final Function0 onBack;
    public final Function0 onCall;
    public final Function0 onBlock;
    public final Function0 onToggle;
    public final composable.ComposableLambda content;
    public final int changed;

    public ButtonLambda(ParticipantUiState viewModel, MenuState menuState, boolean bl, Function0 function0, Function0 function02, Function0 function03, Function0 function04, composable.ComposableLambda composableLambda, int n2) {
        this.participant = viewModel;
        this.menuState = menuState;
        this.showMenu = bl;
        this.onBack = function0;
        this.onCall = function02;
        this.onBlock = function03;
        this.onToggle = function04;
        this.content = composableLambda;
        this.changed = n2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        runtime.Composer composer = (runtime.Composer) p0;
        ((Integer) p1).intValue();
        // The stored changed mask is the only value derived at call time, and its low bit is set
        // first, so 8 becomes 9 before updateChangedFlags.
        int changed = runtime.ComposeUpdater.updateChangedFlags(this.changed | 1);
        composable.ComposableLambda composableLambda = this.content;
        // The content lambda is passed as a Function2, so the ComposableLambda stored here must
        // implement that interface or the cast fails.
        topbar.CursorUtils.TopBar(this.participant, this.menuState, this.showMenu, this.onBack, this.onCall, this.onBlock, this.onToggle, (Function2) composableLambda, composer, changed);
        return Unit.INSTANCE;
    }
}
