/*
 * Wraps one of two ComposerUtils spacer calls as a composer-driven function. The constructor
 * chosen fixes switcher at 0 for WidthSpacer or 1 for PaddedSpacer, and invoke dispatches on it,
 * ignoring its second argument.
 */
package app.ui.compose;

import app.messaging.compose.ComposerUtils;

import runtime.Composer;
import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SwitchableLambda implements Function2 {

    public final int switcher;
    public final float dimension;
    public final int flags;

    public SwitchableLambda(float dimension, int flags) {
        this.switcher = 0;
        this.dimension = dimension;
        this.flags = flags;
    }

    // The leading int only selects this overload; it always picks the second branch.
    public SwitchableLambda(int variant, float dimension, int flags) {
        this.switcher = 1;
        this.dimension = dimension;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object handle) {
        switch (this.switcher) {
            case 0:
                // In branch 0, flags are treated as changed flags: bit 1 is set before
                // ComposeUpdater.updateChangedFlags.
                ComposerUtils.WidthSpacer(this.dimension, (Composer) composer, ComposeUpdater.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                // In branch 1, updateChangedFlags(1) is passed as the changed flags, and flags go
                // on unchanged as the final argument, so the same field plays a different role
                // here.
                ComposerUtils.PaddedSpacer(this.dimension, (Composer) composer, ComposeUpdater.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
