package app.ui.runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Compose runtime calls made by the input composables' restart lambdas.
 */
public final class ComposeUpdater {

    private ComposeUpdater() {
    }

    /** Changed flags of a restarted call: the stable bits are kept and the rest marked unknown. */
    public static int E(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
