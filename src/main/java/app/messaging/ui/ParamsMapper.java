/*
 * Defers one of three composable calls (a labeled text, a tri-state checkbox or a message display)
 * behind a Function2 that takes a Composer and an Integer. Each constructor fixes switching_field
 * at 0, 1 or 2 and fills the shared fields value, callback and extra with different types, so
 * invoke() must cast them back according to the tag. The typed fields modifier and enabled serve
 * all three branches.
 */
package app.messaging.ui;

import app.ads.model.AgencyInfo;
import app.ads.model.MessageInfo;
import app.dispatch4.CheckboxKt;
import app.math2.PickerIntents;
import app.messaging.compose.ComposerUtils;

import g0.l;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ParamsMapper implements Function2 {
    public final int switching_field;
    public final Object value;
    public final Object callback;
    public final Modifier modifier;
    public final boolean enabled;
    public final Object extra;
    public final int changed;

    /**
     * Tag 2 keeps the MessageInfo in callback and the String in extra. The int i is stored as
     * changed and later passed to showMessage as an ordinary argument.
     */
    public ParamsMapper(AgencyInfo agencyInfo, MessageInfo messageInfo, String str, boolean z, int i, Modifier modifier, int i2) {
        this.switching_field = 2;
        this.value = agencyInfo;
        this.callback = messageInfo;
        this.extra = str;
        this.enabled = z;
        this.changed = i;
        this.modifier = modifier;
    }

    /**
     * Tag 0 leaves value as an untyped Object, which is handed to LabeledText unchanged.
     */
    public ParamsMapper(Object obj, String str, boolean z, Function1 function1, Modifier modifier, int i) {
        this.switching_field = 0;
        this.value = obj;
        this.extra = str;
        this.enabled = z;
        this.callback = function1;
        this.modifier = modifier;
        this.changed = i;
    }

    /**
     * Tag 1 stores the interaction source in extra, which invoke() casts back before calling
     * TriStateCheckbox.
     */
    public ParamsMapper(androidx.compose.ui.state.ToggleableState toggleState, Function1 function1, Modifier modifier, boolean z, androidx.compose.foundation.interaction.MutableInteractionSource interactionSource, int i) {
        this.switching_field = 1;
        this.value = toggleState;
        this.callback = function1;
        this.modifier = modifier;
        this.enabled = z;
        this.extra = interactionSource;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        // Read once before the switch. Branches 0 and 1 OR it with 1 before U.d_2.E, while the
        // default branch passes it unchanged as a call argument.
        int i2 = this.changed;
        Modifier modifier = this.modifier;
        switch (i) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags = U.d_2.E(i2 | 1);
                Function1 function1 = (Function1) this.callback;
                ComposerUtils.LabeledText(this.value, (String) this.extra, this.enabled, function1, modifier, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags2 = U.d_2.E(i2 | 1);
                androidx.compose.ui.state.ToggleableState toggleState = (androidx.compose.ui.state.ToggleableState) this.value;
                boolean z = this.enabled;
                androidx.compose.foundation.interaction.MutableInteractionSource interactionSource = (androidx.compose.foundation.interaction.MutableInteractionSource) this.extra;
                CheckboxKt.TriStateCheckbox(toggleState, (Function1) this.callback, modifier, z, interactionSource, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            // Every tag other than 0 or 1 lands here, and only the tag-2 constructor produces such
            // a tag. The flag value is built from the constant 1.
            default:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int iUpdateChangedFlags3 = U.d_2.E(1);
                String str = (String) this.extra;
                PickerIntents.showMessage((AgencyInfo) this.value, (MessageInfo) this.callback, str, this.enabled, i2, modifier, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
        }
    }
}
