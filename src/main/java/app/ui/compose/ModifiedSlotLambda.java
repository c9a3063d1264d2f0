/*
 * Stores a modifier, a long dimensionValue, two float dimensions and two flag words so that
 * TypefaceProvider.withDefaults can be called later from a composer-driven function. invoke passes
 * them on in field order and drops its second argument.
 */
package app.ui.compose;

import runtime.Composer;
import runtime.ComposeUpdater;

import ui.Modifier;

import app.util2.TypefaceProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedSlotLambda implements Function2 {

    public final Modifier modifier;
    public final long dimensionValue;
    public final float firstDimension;
    public final float secondDimension;
    public final int changedFlags;
    public final int defaultFlags;

    public ModifiedSlotLambda(Modifier modifier, long dimensionValue, float firstDimension, float secondDimension, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.dimensionValue = dimensionValue;
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object handle) {
        Modifier modifier = this.modifier;
        long dimensionValue = this.dimensionValue;
        float firstDimension = this.firstDimension;
        // changedFlags are OR-ed with 1 and converted by ComposeUpdater.updateChangedFlags, while
        // defaultFlags go last, unchanged. A first argument that is not a Composer makes the cast
        // throw ClassCastException.
        TypefaceProvider.withDefaults(modifier, dimensionValue, firstDimension, this.secondDimension, (Composer) composer, ComposeUpdater.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
