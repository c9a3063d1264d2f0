/*
 * Replays one of six composables that each take only a Modifier, choosing the target by the stored
 * tag when invoked with a Composer and an Integer.
 */
package app.messaging.ui;

import app.banner.Banner;
import app.concurrency.ActivityNavigator;
import app.math2.PickerIntents;
import app.shapes.AreaShape;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScopedUpdateLambda implements Function2 {
    public final int switching_field;
    public final Modifier modifier;

    /**
     * Only the second int is kept, as the tag, and the first is ignored. Every branch uses the
     * same modifier.
     */
    public ScopedUpdateLambda(int i, int i2, Modifier modifier) {
        this.switching_field = i2;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Integer) obj2).getClass();
        // Tags 0 to 4 map to fixed targets, and any other value, including a negative one or one
        // above 5, draws the pill shape. The home and picker branches build their flags from 1 and
        // the rest from 7.
        switch (i) {
            case 0:
                int iUpdateChangedFlags = U.d_2.E(1);
                ActivityNavigator.openHome(this.modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int iUpdateChangedFlags2 = U.d_2.E(1);
                PickerIntents.openPicker(this.modifier, composer, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int iUpdateChangedFlags3 = U.d_2.E(7);
                Banner.banner(this.modifier, composer, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int iUpdateChangedFlags4 = U.d_2.E(7);
                AreaShape.rounded(this.modifier, composer, iUpdateChangedFlags4);
                return Unit.INSTANCE;
            case 4:
                int iUpdateChangedFlags5 = U.d_2.E(7);
                AreaShape.cut(this.modifier, composer, iUpdateChangedFlags5);
                return Unit.INSTANCE;
            default:
                int iUpdateChangedFlags6 = U.d_2.E(7);
                AreaShape.pill(this.modifier, composer, iUpdateChangedFlags6);
                return Unit.INSTANCE;
        }
    }
}
