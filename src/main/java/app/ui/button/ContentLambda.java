/*
 * Captures the arguments of a button call that takes content so that Compose can run it again.
 * These are Style, size, PaddingValues, elevation, border, shape, enabled flag, click handler, a
 * ComposableLambda and a modifier. On invoke, the Composer from Compose joins them, and they go to
 * StyledButton on the stored ButtonComposables. Unlike the chip lambda, this one carries only two
 * change masks.
 */
package app.ui.button;

import app.lambdas.Shape;

import androidx.compose.foundation.layout.PaddingValues;

import foundation.ButtonBorder;

import material.ButtonElevation;

import composable.ComposableLambda;

import ui.Modifier;

import androidx.compose.runtime.Composer;
import compose.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final ButtonComposables state;
    public final Style style;
    public final ComponentSize padding;
    /**
     * Holds PaddingValues, passed third to StyledButton between the size and the elevation.
     */
    public final PaddingValues content;
    public final ButtonElevation textStyle;
    public final ButtonBorder icon;
    public final Shape elevation;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * Holds the ComposableLambda that StyledButton receives after the click handler.
     */
    public final ComposableLambda interaction;
    public final Modifier colors;
    public final int changed;
    public final int changedDefault;

    public ContentLambda(ButtonComposables state, Style style, ComponentSize padding, PaddingValues content, ButtonElevation textStyle, ButtonBorder icon, Shape elevation, boolean enabled, Function0 onClick, ComposableLambda interaction, Modifier colors, int changed, int changedDefault) {
        this.state = state;
        this.style = style;
        this.padding = padding;
        this.content = content;
        this.textStyle = textStyle;
        this.icon = icon;
        this.elevation = elevation;
        this.enabled = enabled;
        this.onClick = onClick;
        this.interaction = interaction;
        this.colors = colors;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object args, Object callback) {
        Composer composer = (Composer) args;
        ((Integer) callback).intValue();
        // Bit 0 is ORed into the first mask only. Both masks pass through
        // ComposeUpdater.changedFlags before the call.
        int flags = ComposeUpdater.changedFlags(this.changed | 1);
        int defaultFlags = ComposeUpdater.changedFlags(this.changedDefault);
        Style style = this.style;
        ComposableLambda interaction = this.interaction;
        Modifier colors = this.colors;

        // Arguments go in the constructor's order except the receiver, with the Composer and the
        // two converted masks appended.
        this.state.StyledButton(style, padding, content, textStyle, icon, elevation, enabled, onClick, interaction, colors, composer, flags, defaultFlags);
        return Unit.INSTANCE;
    }
}
