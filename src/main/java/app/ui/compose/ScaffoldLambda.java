/*
 * Captures every argument of one ActivityNavigator.appScaffold call so it can be rerun as a
 * two-argument function given a composer. The stored state, shape, four slot lambdas, mode and
 * fifth lambda are passed on in constructor order, followed by the composer cast from the first
 * argument and two flag words. The second argument is ignored, and Unit.INSTANCE is returned.
 */
package app.ui.compose;

import runtime.Composer;
import runtime.ComposeUpdater;

import androidx.compose.material.ScaffoldState;

import ui.ModifierCompanion;

import app.concurrency.ActivityNavigator;

import composable.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScaffoldLambda implements Function2 {

    /**
     * Each field reaches appScaffold in the position it holds in the constructor, so reordering
     * constructor parameters changes which appScaffold argument receives which value.
     */
    public final ModifierCompanion state;
    public final ScaffoldState shape;
    public final ComposableLambda composableLambda;
    public final ComposableLambda composableLambda2;
    public final ComposableLambda composableLambda3;
    public final ComposableLambda composableLambda4;
    /**
     * mode is the plain int that sits between the fourth and fifth lambdas in the appScaffold
     * call.
     */
    public final int mode;
    public final ComposableLambda composableLambda5;
    public final int changedFlags;
    public final int defaultFlags;

    public ScaffoldLambda(ModifierCompanion state, ScaffoldState shape,
                          ComposableLambda composableLambda, ComposableLambda composableLambda2,
                          ComposableLambda composableLambda3, ComposableLambda composableLambda4,
                          int mode, ComposableLambda composableLambda5, int changedFlags, int defaultFlags) {
        this.state = state;
        this.shape = shape;
        this.composableLambda = composableLambda;
        this.composableLambda2 = composableLambda2;
        this.composableLambda3 = composableLambda3;
        this.composableLambda4 = composableLambda4;
        this.mode = mode;
        this.composableLambda5 = composableLambda5;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object handle) {
        ModifierCompanion state = this.state;
        ScaffoldState shape = this.shape;
        ComposableLambda composableLambda = this.composableLambda;
        ComposableLambda composableLambda2 = this.composableLambda2;
        ComposableLambda composableLambda3 = this.composableLambda3;
        ComposableLambda composableLambda4 = this.composableLambda4;
        int mode = this.mode;
        ComposableLambda composableLambda5 = this.composableLambda5;
        // changedFlags get bit 1 set and go through ComposeUpdater.updateChangedFlags, while
        // defaultFlags are passed last, unchanged.
        ActivityNavigator.appScaffold(state, shape, composableLambda, composableLambda2, composableLambda3, composableLambda4, mode, composableLambda5, (Composer) composer,
                ComposeUpdater.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
