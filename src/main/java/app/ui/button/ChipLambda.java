/*
 * Captures a full set of chip button arguments so that Compose can run the call again later. These
 * cover label, click handler, enabled and selected flags, size, Style, modifier, elevation, border
 * and shape, plus three change masks. On invoke, the Composer from Compose joins the stored
 * values, which go to ClickableButton on the stored ButtonComposables receiver. The second invoke
 * argument is only unboxed as an Integer, so a non-Integer value throws there.
 */
package app.ui.button;

import app.lambdas.Shape;

import foundation.ButtonBorder;

import material.ButtonElevation;

import ui.Modifier;

import androidx.compose.runtime.Composer;
import compose.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ChipLambda implements Function2 {
    public final ButtonComposables state;
    public final String label;
    public final Function0 onClick;
    public final boolean enabled;
    public final boolean selected;
    public final ComponentSize padding;
    public final Style style;
    public final Modifier colors;
    /**
     * Holds a ButtonElevation. It goes to ClickableButton in the slot after colors.
     */
    public final ButtonElevation textStyle;
    /**
     * Holds a ButtonBorder. It goes to ClickableButton right after textStyle.
     */
    public final ButtonBorder icon;
    /**
     * Holds a Shape. It goes to ClickableButton as the last value before the Composer.
     */
    public final Shape elevation;
    public final int changed;
    public final int changedDefault;
    public final int changedExtra;

    public ChipLambda(ButtonComposables state, String label, Function0 onClick, boolean enabled, boolean selected, ComponentSize padding, Style style, Modifier colors, ButtonElevation textStyle, ButtonBorder icon, Shape elevation, int changed, int changedDefault, int changedExtra) {
        this.state = state;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.selected = selected;
        this.padding = padding;
        this.style = style;
        this.colors = colors;
        this.textStyle = textStyle;
        this.icon = icon;
        this.elevation = elevation;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object invoke(Object args, Object callback) {
        Composer composer = (Composer) args;
        ((Integer) callback).intValue();
        // Only the first mask gets bit 0 set before conversion. changedDefault is converted as it
        // is, and changedExtra is passed with no conversion at all.
        int flags = ComposeUpdater.changedFlags(this.changed | 1);
        int defaultFlags = ComposeUpdater.changedFlags(this.changedDefault);
        Style style = this.style;
        Shape elevation = this.elevation;
        int changedExtra = this.changedExtra;
        // The stored ButtonComposables instance is the receiver, so the replay acts on that
        // instance and not on a new one.
        this.state.ClickableButton(label, onClick, enabled, selected, padding, style, colors, textStyle, icon, elevation, composer, flags, defaultFlags, changedExtra);
        return Unit.INSTANCE;
    }
}
