/*
 * Composable bodies written as Function2 instances that take a Composer and a changed mask, with
 * the behaviour picked by classId and five shared instances exposed as constants. Each body first
 * checks whether it may skip: when the low two bits of the mask equal 2 and the composer reports
 * skipping, it jumps to the end of its group. Otherwise id 0 draws nothing, and ids 1 to 4 all
 * draw the same LoadingKt.b content built from ActivityNavigator.flagIcon().
 */
package app.ui.input;

import app.concurrency.ActivityNavigator;
import app.ui.common.LoadingKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambdaSwitch implements Function2 {
    public static final ComposeLambdaSwitch First = new ComposeLambdaSwitch(0);
    public static final ComposeLambdaSwitch Second = new ComposeLambdaSwitch(1);
    public static final ComposeLambdaSwitch Third = new ComposeLambdaSwitch(2);
    public static final ComposeLambdaSwitch Fourth = new ComposeLambdaSwitch(3);
    public static final ComposeLambdaSwitch Fifth = new ComposeLambdaSwitch(4);
    /**
     * Selects the body in invoke; the constants use 0 to 4, and any other value behaves like 4.
     */
    public final int classId;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                // Skip when nothing changed and the composer allows skipping
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                // This is the negated form of the same check: the content is emitted unless the
                // mask's low bits are 2 and skipping is allowed.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    LoadingKt.b(ActivityNavigator.flagIcon(), null, null, 0L, composer2, 48, 12);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer3.getSkipping()) {
                    LoadingKt.b(ActivityNavigator.flagIcon(), null, null, 0L, composer3, 48, 12);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer4.getSkipping()) {
                    LoadingKt.b(ActivityNavigator.flagIcon(), null, null, 0L, composer4, 48, 12);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer5.getSkipping()) {
                    LoadingKt.b(ActivityNavigator.flagIcon(), null, null, 0L, composer5, 48, 12);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ComposeLambdaSwitch(int i) {
        this.classId = i;
    }
}
