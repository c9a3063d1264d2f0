package ui.runtime;

import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Changed flags of restarted composable calls.
 */
public final class ComposeUpdater {

    private ComposeUpdater() {
    }

    /** Changed flags of a restarted call: the stable bits are kept and the rest marked unknown. */
    public static int updateChangedFlags(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
