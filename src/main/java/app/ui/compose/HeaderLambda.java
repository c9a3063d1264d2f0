/*
 * Stores the arguments of one AreaShape.render call and replays that call when invoked with a
 * composer; the second argument is ignored and Unit.INSTANCE is returned.
 */
package app.ui.compose;

import areas.AreaShape;

import ui.Modifier;

import runtime.Composer;
import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderLambda implements Function2 {

    public final String string;
    public final boolean enabled;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public HeaderLambda(String string, boolean enabled, Modifier modifier, int changedFlags, int defaultFlags) {
        this.string = string;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object handle) {
        String string = this.string;
        boolean enabled = this.enabled;
        // changedFlags get bit 1 set before ComposeUpdater.updateChangedFlags, while defaultFlags
        // pass through unchanged as the last argument. The first argument must be a Composer.
        AreaShape.render(string, enabled, this.modifier, (Composer) composer, ComposeUpdater.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
