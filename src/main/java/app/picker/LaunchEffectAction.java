/*
 * Zero-argument effect that launches a coroutine in the stored scope. It hands the host
 * repository, four state holders, the callback and the content state to one of two coroutine
 * bodies. Kind 0 builds a GetBannersContinuation, and any non-zero kind builds an
 * ItemsLoadCallbackAlt with the identical argument list, so the two differ only in the body they
 * run. Every invocation launches a fresh coroutine, so calling it twice starts two coroutines.
 */
package app.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import launcher.CoroutineLauncher;
import app.animation2.ListRepository;
import runtime.MutableStateHolder;
import scopes.ChannelRef;

public final class LaunchEffectAction implements Function0 {
    /**
     * Selects the body: 0 for GetBannersContinuation, anything else for ItemsLoadCallbackAlt.
     */
    public final int kind;
    public final ChannelRef scope;
    public final ListRepository host;
    public final MutableStateHolder titleState;
    public final MutableStateHolder pageState;
    public final MutableStateHolder loadingState;
    public final MutableStateHolder errorState;
    public final Function2 action;
    public final MutableStateHolder contentState;

    public LaunchEffectAction(ChannelRef scope, ListRepository host, MutableStateHolder titleState, MutableStateHolder pageState, MutableStateHolder loadingState, MutableStateHolder errorState, Function2 action, MutableStateHolder contentState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.host = host;
        this.titleState = titleState;
        this.pageState = pageState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.action = action;
        this.contentState = contentState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        MutableStateHolder contentState = this.contentState;
        Function2 action = this.action;
        ListRepository host = this.host;
        MutableStateHolder titleState = this.titleState;
        MutableStateHolder pageState = this.pageState;
        MutableStateHolder loadingState = this.loadingState;
        MutableStateHolder errorState = this.errorState;
        // The state holders are passed as references, so the launched body works on the same
        // holder objects the caller created.
        CoroutineLauncher.launch(this.scope, null, null, kind != 0 ? new ItemsLoadCallbackAlt(host, titleState, pageState, loadingState, errorState, action, contentState, null) : new GetBannersContinuation(host, titleState, pageState, loadingState, errorState, action, contentState, null), 3);
        return Unit.INSTANCE;
    }
}
