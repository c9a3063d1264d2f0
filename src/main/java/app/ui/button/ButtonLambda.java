/*
 * Captures the arguments of a styled button composable call so that Compose can run it again. When
 * invoked, the lambda takes the Composer and an Integer from Compose. It then replays
 * AppStateHolder.styledButton with the stored text, click handler, modifier, size, enabled flag
 * and selected flag. The stored changed masks accompany the call.
 */
package app.ui.button;

import ui.Modifier;

import androidx.compose.runtime.Composer;
import compose.ComposeUpdater;

import state.AppStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier colors;
    public final ComponentSize padding;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;
    public final int changedDefault;

    public ButtonLambda(String text, Function0 onClick, Modifier colors, ComponentSize padding, boolean enabled, boolean selected, int changed, int changedDefault) {
        this.text = text;
        this.onClick = onClick;
        this.colors = colors;
        this.padding = padding;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object args, Object callback) {
        Composer composer = (Composer) args;
        ((Integer) callback).intValue();
        // The stored changed mask gets bit 0 ORed in before it is converted by
        // ComposeUpdater.changedFlags. changedDefault goes to styledButton as it is, with no
        // conversion.
        int flags = ComposeUpdater.changedFlags(this.changed | 1);
        boolean selected = this.selected;
        int changedDefault = this.changedDefault;
        AppStateHolder.styledButton(text, onClick, colors, padding, enabled, selected, composer, flags, changedDefault);
        // Function2 must return an Object, so the lambda yields Unit.INSTANCE instead of a value.
        return Unit.INSTANCE;
    }
}
