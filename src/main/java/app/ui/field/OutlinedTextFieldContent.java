/*
 * Holds the nineteen arguments of one TextFieldKt.TextField call and replays that call when
 * invoked with a Composer, turning a text field's parameters into a reusable recomposition lambda.
 */
package app.ui.field;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.interaction.InteractionTracker;

import ui.layout.ElementModifier;

import ui.runtime.ComposeUpdater;
import androidx.compose.runtime.Composer;

import ui.runtime.lambda.ComposableBlock;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

import ui.textinput.FilterAdapter;

public final class OutlinedTextFieldContent implements Function2 {
    public final String label;
    public final String title;
    public final ElementModifier modifier;
    public final Function1 onValueChange;
    public final boolean isEnabled;
    public final int changedFlags1;
    public final String prefix;
    public final InteractionTracker shape;
    public final FilterAdapter visualTransformation;
    public final int defaultFlags;
    public final KeyboardActions keyboardActions;
    public final int changedFlags;
    public final String subtitle;
    public final KeyboardOptions keyboardOptions;
    public final ComposableBlock component;
    public final String suffix;
    public final boolean isError;
    public final boolean isReadOnly;
    public final String placeholder;

    /**
     * Positional mapping: str to title, str2 subtitle, str3 placeholder, str4 label, str5 prefix,
     * str6 suffix, z isEnabled, z2 isReadOnly, z3 isError, and i, i2, i3 to changedFlags,
     * changedFlags1 and defaultFlags.
     */
    public OutlinedTextFieldContent(String str, String str2, Function1 function1, ElementModifier modifier, String str3, ComposableBlock composableLambda, String str4, String str5, String str6, boolean z, boolean z2, boolean z3, FilterAdapter filterAdapter, KeyboardOptions keyboardOptions, KeyboardActions keyboardActions, InteractionTracker shape, int i, int i2, int i3) {
        title = str;
        subtitle = str2;
        onValueChange = function1;
        this.modifier = modifier;
        placeholder = str3;
        this.component = composableLambda;
        label = str4;
        prefix = str5;
        suffix = str6;
        isEnabled = z;
        isReadOnly = z2;
        isError = z3;
        this.visualTransformation = filterAdapter;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.shape = shape;
        changedFlags = i;
        changedFlags1 = i2;
        defaultFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Only the first mask gets its lowest bit set; for example changedFlags 6 becomes 7 before
        // updateChangedFlags, while 7 stays 7.
        int Change = ComposeUpdater.updateChangedFlags(changedFlags | 1);
        // The second mask passes through updateChangedFlags as stored, and defaultFlags is
        // forwarded untouched.
        int Change2 = ComposeUpdater.updateChangedFlags(changedFlags1);
        int i = defaultFlags;
        // Stored values go out in the constructor's parameter order, so adding or reordering a
        // field must be mirrored in both places.
        TextFieldKt.TextField(title, subtitle, onValueChange, modifier, placeholder, component, label, prefix, suffix, isEnabled, isReadOnly, isError, visualTransformation, keyboardOptions, keyboardActions, shape, (Composer) composer, Change, Change2, i);
        return Unit.INSTANCE;
    }
}
