/*
 * Composable wrapper that draws a spacer of the stored size with the stored modifier. It passes
 * the stored flags, with the lowest bit set, through ComposeUpdater.updateChangedFlags.
 */
package app.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposeUpdater;
import utils.CollectionUtils;
import modifiers.Modifier;

public final class SpacerContent implements Function2 {
    public final float size;
    public final Modifier colors;
    public final int flags;

    /**
     * The constructor takes flags before the modifier, unlike the field order.
     */
    public SpacerContent(float size, int flags, Modifier colors) {
        this.size = size;
        this.colors = colors;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        CollectionUtils.spacer(this.size, this.colors, composer, ComposeUpdater.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
