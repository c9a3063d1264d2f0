/*
 * Captures the arguments of a text button call so that Compose can run it again. These are title,
 * click handler, size, modifier, elevation, border and one change mask. On invoke, the Composer
 * from Compose joins them, and they go to TextButton on the stored ButtonComposables receiver. The
 * second invoke argument is only unboxed as an Integer.
 */
package app.ui.button;

import foundation.ButtonBorder;

import material.ButtonElevation;

import ui.Modifier;

import androidx.compose.runtime.Composer;
import compose.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class IconLambda implements Function2 {
    public final ButtonComposables viewState;
    public final String title;
    public final Function0 onClick;
    public final ComponentSize padding;
    public final Modifier colors;
    public final ButtonElevation textStyle;
    public final ButtonBorder icon;
    public final int changed;

    public IconLambda(ButtonComposables viewState, String title, Function0 onClick, ComponentSize padding, Modifier colors, ButtonElevation textStyle, ButtonBorder icon, int changed) {
        this.viewState = viewState;
        this.title = title;
        this.onClick = onClick;
        this.padding = padding;
        this.colors = colors;
        this.textStyle = textStyle;
        this.icon = icon;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object args, Object callback) {
        Composer composer = (Composer) args;
        ((Integer) callback).intValue();
        // Bit 0 is ORed into the stored mask before ComposeUpdater.changedFlags converts it. This
        // is the only mask this lambda carries.
        int flags = ComposeUpdater.changedFlags(this.changed | 1);
        ButtonElevation textStyle = this.textStyle;
        ButtonBorder icon = this.icon;
        // The Composer and the converted mask are appended after the stored values, in the order
        // the constructor takes them.
        this.viewState.TextButton(title, onClick, padding, colors, textStyle, icon, composer, flags);
        return Unit.INSTANCE;
    }
}
