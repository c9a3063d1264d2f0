/*
 * Composable text lambda that loads the string with the stored resource id and draws it with
 * default styling. It skips recomposition when Compose reports unchanged inputs on a skipping
 * composer.
 */
package app.advertiser;

import androidx.compose.runtime.Composer;
import ui.MeasurementRecord;

import com.google.android.gms.internal.measurement.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringResourceTextFunction
implements Function2 {
    public final int resourceId;

    public StringResourceTextFunction(int resourceId) {
        this.resourceId = resourceId;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Number changed = (Number)changedArg;
        if ((changed.intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Unlike ResourceTextFunction, the stored value is passed on directly as the resource
            // id.
            String text = z1_2.H(this.resourceId, composer);
            MeasurementRecord.Text(text, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
