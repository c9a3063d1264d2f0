/*
 * Restart callback for TopAppBar: it keeps one call's arguments and makes that call again when
 * invoked with a composer, returning Unit. The stored arguments are the values TopAppBar resolved,
 * so defaulted ones already hold their fallbacks, while defaultBits stays as the caller passed it.
 */
package topbar;

import composable.ComposableLambda;

import ui.Modifier;

import runtime.Composer;
import runtime.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TopBarContentWrapper implements Function2 {
    public final ComposableLambda actions;
    public final int changedBits;
    public final long containerColor;
    public final long contentColor;
    public final int defaultBits;
    public final float elevation;
    public final Modifier modifier;
    public final ComposableLambda navigationIcon;
    public final ComposableLambda scrollBehavior;
    public final ComposableLambda title;
    public final ComposableLambda windowInsets;

    public TopBarContentWrapper(ComposableLambda title, Modifier modifier, ComposableLambda navigationIcon, ComposableLambda actions, long containerColor, long contentColor, float elevation, ComposableLambda scrollBehavior, ComposableLambda windowInsets, int changedBits, int defaultBits) {
        this.title = title;
        this.modifier = modifier;
        this.navigationIcon = navigationIcon;
        this.actions = actions;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.elevation = elevation;
        this.scrollBehavior = scrollBehavior;
        this.windowInsets = windowInsets;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // ORing 1 into the flags lets TopAppBar keep these resolved values rather than resolve
        // defaults again, as long as the composer reports defaults valid. updateChangedFlags is
        // applied after the OR.
        TopAppBarComposables.TopAppBar(this.title, this.modifier, this.navigationIcon, this.actions, this.containerColor, this.contentColor, this.elevation, this.scrollBehavior, this.windowInsets, composer, ComposeUpdater.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return Unit.INSTANCE;
    }
}
