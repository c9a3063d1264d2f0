package app.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds one no-argument callback.
 */
public final class CallbackHolder {
    public final Function0<Unit> callback;

    public CallbackHolder(Function0<Unit> callback) {
        this.callback = callback;
    }


}
