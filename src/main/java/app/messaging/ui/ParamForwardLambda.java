/*
 * Holds every argument of one openScreenWithArgs call and replays that call, with no branching,
 * when invoked with a Composer and an Integer.
 */
package app.messaging.ui;

import androidx.compose.material.ModalBottomSheetState;

import androidx.compose.runtime.Composer;

import app.concurrency.ActivityNavigator;

import g0.l;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamForwardLambda implements Function2 {
    public final String label;
    public final ModalBottomSheetState state;
    public final androidx.compose.ui.Modifier modifier;
    public final c0.b_2 content;
    public final Function0 onClick;
    public final c0.b_2 trailingContent;
    public final int changed;
    public final boolean enabled;
    public final long value;

    /**
     * The parameter order differs from the field order, and invoke() restores the order the callee
     * expects, so a new argument has to be added in both places.
     */
    public ParamForwardLambda(String str, c0.b_2 composableLambda, Function0 function0, androidx.compose.ui.Modifier modifier, ModalBottomSheetState state, boolean z, long j, c0.b_2 composableLambda2, int i) {
        this.label = str;
        this.content = composableLambda;
        this.onClick = function0;
        this.modifier = modifier;
        this.state = state;
        this.enabled = z;
        this.value = j;
        this.trailingContent = composableLambda2;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored mask is ORed with 1 and passed through U.d_2.E before it reaches the callee.
        // The Integer argument is only type-checked.
        int iUpdateChangedFlags = U.d_2.E(this.changed | 1);
        String str = this.label;
        c0.b_2 composableLambda = this.content;
        androidx.compose.ui.Modifier modifier = this.modifier;
        c0.b_2 composableLambda2 = this.trailingContent;
        ActivityNavigator.openScreenWithArgs(str, (Function2) composableLambda, this.onClick, modifier, this.state, this.enabled, this.value, (Function2) composableLambda2, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
