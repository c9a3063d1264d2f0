/*
 * Restart callback for TopAppBarContent: it keeps every argument of one call and makes that call
 * again when invoked with a composer. The stored flags get bit 0 ORed in and then pass through
 * ComposeUpdater.updateChangedFlags. invoke ignores its second argument and always returns Unit.
 */
package topbar;

import androidx.compose.foundation.layout.PaddingValues;

import composable.ComposableLambda;

import ui.Modifier;

import runtime.Composer;
import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopAppBarWrapper implements Function2 {
    public final ComposableLambda actions;
    /**
     * Holds the flags the original call received, not the dirty bits it computed from them.
     */
    public final int changedBits;
    public final long containerColor;
    public final long contentColor;
    public final float elevation;
    public final Modifier modifier;
    public final PaddingValues padding;
    public final ComposableLambda title;

    public TopAppBarWrapper(long containerColor, long contentColor, float elevation, PaddingValues padding, Modifier modifier, ComposableLambda title, ComposableLambda actions, int changedBits) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.padding = padding;
        this.modifier = modifier;
        this.title = title;
        this.actions = actions;
        this.changedBits = changedBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        TopAppBarComposables.TopAppBarContent(this.containerColor, this.contentColor, this.elevation, this.padding, this.modifier, this.title, this.actions, composer, ComposeUpdater.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
