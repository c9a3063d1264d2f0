/*
 * Callback that takes an integer index and launches a coroutine in the stored scope for the host
 * repository. Kind 0 launches PickerSuspendAction, and any other kind launches
 * PickerResetSuspendAction.
 */
package app.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import scopes.ChannelRef;
import app.animation2.ListRepository;
import launcher.CoroutineLauncher;

public final class CoroutineCallback implements Function1 {
    public final int kind;
    public final ChannelRef scope;
    public final ListRepository host;

    public CoroutineCallback(ChannelRef scope, ListRepository host, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object indexArg) {
        int kind = this.kind;
        // A null or non-Integer argument throws here, before anything is launched.
        int index = ((Integer) indexArg).intValue();
        switch (kind) {
            case 0:
                // Each call starts its own coroutine, with the index passed by value.
                CoroutineLauncher.launch(this.scope, null, null, new PickerSuspendAction(this.host, index, null), 3);
                break;
            default:
                CoroutineLauncher.launch(this.scope, null, null, new PickerResetSuspendAction(this.host, index, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
