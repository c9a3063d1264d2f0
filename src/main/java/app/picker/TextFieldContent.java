/*
 * Replays a PickerComposables.textFieldContent call as a composable Function2 with the stored
 * text, callbacks, enabled flag, modifier and optional Long value. Flags come from the fixed
 * constant 12607537 through updateChangedFlags on every call.
 */
package app.picker;

import runtime.Composer;
import runtime.ComposeUpdater;
import composables.PickerComposables;
import ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final Function1 onTextChange;
    public final Function0 onClear;
    public final String secondaryText;
    public final Function1 onSecondaryTextChange;
    public final Function0 onConfirm;
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * Boxed Long passed through without unboxing, so a null value reaches textFieldContent as
     * null.
     */
    public final Long value;

    public TextFieldContent(String text, Function1 onTextChange, Function0 onClear, String secondaryText, Function1 onSecondaryTextChange, Function0 onConfirm, boolean enabled, Modifier modifier, Long value, int changed) {
        this.text = text;
        this.onTextChange = onTextChange;
        this.onClear = onClear;
        this.secondaryText = secondaryText;
        this.onSecondaryTextChange = onSecondaryTextChange;
        this.onConfirm = onConfirm;
        this.enabled = enabled;
        this.modifier = modifier;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changedBits = ComposeUpdater.updateChangedFlags(12607537);
        int flags = changedBits;
        Modifier colors = this.modifier;
        Long longValue = this.value;
        // String and Function1 parameters each appear twice; the order text, onTextChange,
        // onClear, secondaryText, onSecondaryTextChange, onConfirm must match the callee, since
        // swapped pairs would still compile.
        PickerComposables.textFieldContent(this.text, this.onTextChange, this.onClear, this.secondaryText, this.onSecondaryTextChange, this.onConfirm, this.enabled, colors, longValue, composer, flags);
        return Unit.INSTANCE;
    }
}
