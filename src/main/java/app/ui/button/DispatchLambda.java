/*
 * Chooses one of four composable calls to replay according to kind. Each kind reads target,
 * callback and colors as different types. In every branch the lambda takes the Composer from
 * Compose, converts a fixed constant mask through ComposeUpdater.changedFlags and forwards the
 * enabled flag. The casts happen only inside invoke, so a kind paired with objects of the wrong
 * types fails there with ClassCastException.
 */
package app.ui.button;

import Tg.a_2;

import app.messaging.UiMessagingThread;
import app.ui.field.TextFieldKt;
import app.math2.ThreadPicker;
import app.util3.AppUtils;

import composable.ComposableLambda;

import ui.Modifier;
import ui.ModifierElement;

import androidx.compose.runtime.Composer;
import compose.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DispatchLambda implements Function2 {
    // Selects which composable invoke() calls again
    public final int kind;
    public final Object target;
    public final Object colors;
    public final boolean enabled;
    public final Object callback;

    /**
     * Fixes kind to 3, which falls to the default branch and calls AppUtils.AdCard with these
     * typed arguments.
     */
    public DispatchLambda(a_2 target, boolean enabled, Function0 callback, Modifier colors, int changed) {
        this.kind = 3;
        this.target = target;
        this.enabled = enabled;
        this.callback = callback;
        this.colors = colors;
    }

    /**
     * In this generic form, the caller must pair kind with objects of the types that its branch
     * casts to.
     */
    public DispatchLambda(Object target, Object callback, Object colors, boolean enabled, int changed, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
        this.colors = colors;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object args, Object callback) {
        // Kinds 0, 1 and 2 have their own branches. Any other value, including 3, takes the
        // default branch.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) args;
                ((Integer) callback).intValue();
                // Kind 0 treats target as ButtonComposables, callback as the label String and
                // colors as a ComponentSize for buttonLabel.
                int flags = ComposeUpdater.changedFlags(196609);
                ComponentSize padding = (ComponentSize) this.colors;
                boolean enabled = this.enabled;
                ((ButtonComposables) this.target).buttonLabel((String) this.callback, padding, enabled, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) args;
                ((Integer) callback).intValue();
                int flags = ComposeUpdater.changedFlags(1);
                Modifier modifier = (Modifier) this.colors;
                boolean enabled = this.enabled;
                // Kind 1 treats target as c0.b_2, callback as a String and colors as a Modifier.
                TextFieldKt.Affix((c0.b_2) this.target, (String) this.callback, modifier, enabled, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) args;
                ((Integer) callback).intValue();
                int flags = ComposeUpdater.changedFlags(1);
                UiMessagingThread thread = (UiMessagingThread) this.target;
                ModifierElement element = (ModifierElement) this.colors;
                boolean enabled = this.enabled;
                // Kind 2 treats target as a UiMessagingThread, callback as a Function1 and colors
                // as a ModifierElement for the picker.
                ThreadPicker.launchPicker(thread, (Function1) this.callback, element, enabled, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) args;
                ((Integer) callback).intValue();
                int flags = ComposeUpdater.changedFlags(3073);
                a_2 item = (a_2) this.target;
                boolean enabled = this.enabled;
                Function0 onClick = (Function0) this.callback;
                Modifier modifier = (Modifier) this.colors;
                // In the default case target is an a_2, callback a Function0 click handler and
                // colors a Modifier.
                AppUtils.AdCard(item, enabled, onClick, modifier, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
