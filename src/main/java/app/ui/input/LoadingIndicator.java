/*
 * Composable body that renders the stored text through one of two composables: z1_2.c when not
 * disabled and highlighted, and s1_2.a otherwise. Neither is drawn when the composer may skip an
 * unchanged call.
 */
package app.ui.input;

import androidx.compose.runtime.Composer;

import com.google.android.gms.internal.measurement.s1_2;
import com.google.android.gms.internal.measurement.z1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicator implements Function2 {
    public final boolean isDisabled;
    public final boolean isHighlighted;
    public final String text;

    public LoadingIndicator(String str, boolean z, boolean z2) {
        this.isDisabled = z;
        this.isHighlighted = z2;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (!this.isDisabled && this.isHighlighted) {
            // Each branch sits in its own replace group with a distinct key, so switching branches
            // makes the composer replace the previous content rather than match it against the
            // other branch.
            composer.startReplaceGroup(570589761);
            z1_2.c(this.text, null, 0L, 2, 1, composer, 27648, 102);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(570262277);
            s1_2.a(this.text, null, 0L, 2, 1, null, composer, 27648, 102);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
