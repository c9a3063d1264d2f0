/*
 * Captures the arguments of one a_2.c call so it can be run later as a two-argument function.
 * invoke casts its first argument to Composer, ignores the second, and passes on the stored
 * modifier, enabled flag, elevation, interactionSource and composable lambda in that order. It
 * always returns Unit.INSTANCE.
 */
package app.ui.compose;

import runtime.Composer;
import runtime.ComposeUpdater;

import ui.Modifier;

import composable.ComposableLambda;

import io.sentry.config.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConfigLambda implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final float elevation;
    public final long interactionSource;
    public final ComposableLambda composableLambda;
    public final int changedFlags;

    public ConfigLambda(Modifier modifier, boolean enabled, float elevation, long interactionSource,
                        ComposableLambda composableLambda, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.elevation = elevation;
        this.interactionSource = interactionSource;
        this.composableLambda = composableLambda;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composer, Object handle) {
        Modifier modifier = this.modifier;
        boolean enabled = this.enabled;
        float elevation = this.elevation;
        long interactionSource = this.interactionSource;
        ComposableLambda composableLambda = this.composableLambda;
        // The stored changedFlags get bit 1 set before ComposeUpdater.updateChangedFlags converts
        // them, so the value handed on always starts from an odd number.
        int flags = ComposeUpdater.updateChangedFlags(this.changedFlags | 1);
        // The first argument must be a Composer, or the cast throws ClassCastException.
        a_2.c(modifier, enabled, elevation, interactionSource, composableLambda, (Composer) composer, flags);
        return Unit.INSTANCE;
    }
}
