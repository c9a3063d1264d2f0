/*
 * Replays one of three button calls as a Kotlin Function2 of a composer and an Integer, chosen by
 * mode: PrimaryButton, SecondaryButton or ActionIcon. Each call takes one stored action and one
 * stored modifier. Depending on mode, changed is used either as a mask or as a plain argument.
 */
package app.messaging.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SwitchLambda implements Function2 {

    public final int mode;
    public final int changed;
    public final Function0 onAction;
    public final ui.Modifier state;

    // The last argument is not used.
    public SwitchLambda(int changed, Function0 function1, ui.Modifier modifier, int n) {
        // Fixes mode 2, which invoke sends to the default branch.
        this.mode = 2;
        this.changed = changed;
        this.onAction = function1;
        this.state = modifier;
    }

    /**
     * mode comes from the last argument, so 0 and 1 pick the two buttons and any other value picks
     * ActionIcon.
     */
    public SwitchLambda(Function0 function1, ui.Modifier modifier, int n, int n2) {
        this.mode = n2;
        this.onAction = function1;
        this.state = modifier;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        runtime.Composer composer = (runtime.Composer) p0;
        ((Integer) p1).intValue();
        int changed = 0;
        switch (this.mode) {
            case 0: {
                changed = runtime.ComposeUpdater.updateChangedFlags(this.changed | 1);
                app.concurrency.ActivityNavigator.PrimaryButton(this.onAction, this.state, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                changed = runtime.ComposeUpdater.updateChangedFlags(this.changed | 1);
                app.concurrency.ActivityNavigator.SecondaryButton(this.onAction, this.state, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                changed = runtime.ComposeUpdater.updateChangedFlags(1);
                Function0 function1 = this.onAction;
                ui.Modifier modifier = this.state;
                // Here changed is ActionIcon's first argument and the mask is the constant 1, so
                // the stored value never reaches updateChangedFlags.
                appstate.AppStateHolder.ActionIcon(this.changed, function1, modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
