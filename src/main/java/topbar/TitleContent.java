/*
 * Composable body that shows the fixed text Title through MeasurementRecord.Text, or skips when
 * the composer allows it.
 */
package topbar;

import material.MeasurementRecord;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TitleContent implements Function2 {
    public static final TitleContent INSTANCE = new TitleContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object rawComposer, Object changed) {
        Composer composer = (Composer) rawComposer;
        // Skip when nothing changed and the composer allows skipping.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MeasurementRecord.Text("Title", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        }
        return Unit.INSTANCE;
    }
}
