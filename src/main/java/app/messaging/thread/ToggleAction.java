/*
 * Runs the unblock callback from ScreenCallbacks with a fixed Boolean chosen by mode: true for
 * mode 0 and false for any other mode. The callback is looked up at each run, so it uses whatever
 * the owner's getter returns at that moment.
 */
package app.messaging.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ToggleAction implements Function0 {

    public final int mode;
    public final ScreenCallbacks owner;

    public ToggleAction(ScreenCallbacks screenCallbacks, int n) {
        this.mode = n;
        this.owner = screenCallbacks;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            default: {
                this.owner.getOnUnblockUserClicked().invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 0: {
                this.owner.getOnUnblockUserClicked().invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            }
        }
    }
}
