/*
 * Captures the arguments for either a bottom-sheet list or a token field so that composable can be
 * called later as a Function2 of a Composer and an Integer. The two constructors set
 * switching_field to 0 and 1 and store their arguments in shared fields whose meaning depends on
 * that tag. invoke() casts the untyped fields back and forwards everything with the Composer and a
 * flag value.
 */
package app.messaging.ui;

import app.messaging.compose.ComposerUtils;
import app.tokenfield.TokenFieldKt;

import contactform.ContactReason;

import androidx.compose.material.ModalBottomSheetState;

import androidx.compose.runtime.Composer;

import g0.l;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListContentLambda implements Function2 {
    /**
     * Tag 0 selects BottomSheetList. invoke() treats any other value as the TokenField branch.
     */
    public final int switching_field;
    public final Function content;
    public final List items;
    public final Function1 onChange;
    public final Object extra;
    public final androidx.compose.ui.Modifier modifier;
    public final Object detail;
    public final boolean enabled;
    public final Object source;
    public final String label;
    public final int changed;

    /**
     * The int i becomes changed and is later passed to TokenField as a regular argument, not as
     * flags. The final int i2 is not stored.
     */
    public ListContentLambda(List list, String str, androidx.compose.ui.Modifier modifier, boolean z, Integer num, int i, String str2, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, Function1 function1, Function1 function12, int i2) {
        this.switching_field = 1;
        this.items = list;
        this.label = str;
        this.modifier = modifier;
        this.enabled = z;
        this.extra = num;
        this.changed = i;
        this.detail = str2;
        this.source = interactionSource;
        this.onChange = function1;
        this.content = function12;
    }

    /**
     * The Function0 is kept in the untyped extra field, the sheet state in detail and the
     * ContactReason in source, so invoke() must cast each one back.
     */
    public ListContentLambda(String str, List list, Function1 function1, Function0 function0, androidx.compose.ui.Modifier modifier, ModalBottomSheetState state, boolean z, ContactReason contactReason, c0.b_2 composableLambda, int i) {
        this.switching_field = 0;
        this.label = str;
        this.items = list;
        this.onChange = function1;
        this.extra = function0;
        this.modifier = modifier;
        this.detail = state;
        this.enabled = z;
        this.source = contactReason;
        this.content = composableLambda;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = U.d_2.E(this.changed | 1);
                c0.b_2 composableLambda = (c0.b_2) this.content;
                ComposerUtils.BottomSheetList(this.label, this.items, this.onChange, (Function0) this.extra, this.modifier, (ModalBottomSheetState) this.detail, this.enabled, (ContactReason) this.source, (Function2) composableLambda, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The flags come from the constant 1 because changed is already used as
                // TokenField's int argument.
                int iUpdateChangedFlags2 = U.d_2.E(1);
                TokenFieldKt.TokenField(this.items, this.label, this.modifier, this.enabled, (Integer) this.extra, this.changed, (String) this.detail, (androidx.compose.foundation.interaction.MutableInteractionSource) this.source, this.onChange, (Function1) this.content, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
