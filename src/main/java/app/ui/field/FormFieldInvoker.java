/*
 * Captures all arguments of a CursorUtils.FormField call so the field can be redrawn later: invoke
 * receives the Composer and a changed value and replays the stored call with them.
 */
package app.ui.field;

import app.animation.Navigator;

import app.ui.cursor.CursorUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import ui.interaction.InteractionTracker;

import ui.layout.ElementModifier;

import ui.runtime.ComposeUpdater;
import androidx.compose.runtime.Composer;

import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;

public final class FormFieldInvoker implements Function2 {
    public final String title;
    public final String text;
    public final Function1 onTextChange;
    public final ElementModifier modifier;
    public final String label;
    public final boolean isEnabled;
    public final Navigator colors;
    public final KeyboardOptions keyboardOptions;
    public final KeyboardActions visualTransformation;
    public final InteractionTracker shape;
    public final int changedFlags;

    /**
     * Values are stored by position under the field names as given, e.g. a KeyboardActions goes
     * into visualTransformation and an InteractionTracker into shape; invoke hands them back in
     * the same positions.
     */
    public FormFieldInvoker(String title, String text, Function1 onTextChange, ElementModifier modifier, String label, boolean isEnabled, Navigator colors, KeyboardOptions keyboardOptions, KeyboardActions visualTransformation, InteractionTracker shape, int changedFlags) {
        this.title = title;
        this.text = text;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.label = label;
        this.isEnabled = isEnabled;
        this.colors = colors;
        this.keyboardOptions = keyboardOptions;
        this.visualTransformation = visualTransformation;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Composer and the second a Number, otherwise the casts throw
        // ClassCastException.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        KeyboardOptions listEmpty = this.keyboardOptions;
        KeyboardActions visualTransformation = this.visualTransformation;
        InteractionTracker shape = this.shape;
        // Arguments keep the constructor's order; only the composer and the mask are new. The mask
        // has its lowest bit ORed in before updateChangedFlags, e.g. a stored 4 becomes 5 and a
        // stored 5 stays 5.
        CursorUtils.FormField(this.title, this.text, this.onTextChange, this.modifier, this.label, this.isEnabled, this.colors, listEmpty, visualTransformation, shape, composer, ComposeUpdater.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
