/*
 * Composable wrapper that stores the arguments for one of three screens or widgets and calls it
 * when the composer invokes it. Each constructor fixes kind. Kind 0 renders
 * CollectionUtils.pickerScreen from a PickerUiState, kind 1 renders ChipComponents.DismissibleChip
 * from a label string, and kind 2 renders ChatScreenKt.renderChatRoute from a messaging view
 * model. The shared host, action and extra fields change type with the kind, and invoke casts them
 * back to the types their constructor took.
 */
package app.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.messaging.thread.MessagingThreadDetailViewModel;
import utils.CollectionUtils;
import runtime.Composer;
import runtime.ComposeUpdater;
import widget.ChipComponents;
import modifiers.Modifier;
import interaction.InteractionSource;
import modifiers.ModifierElement;
import app.math2.ChatScreenKt;

public final class ScreenDialogContent implements Function2 {
    public final int kind;
    /**
     * Holds a PickerUiState for kind 0, a chip label String for kind 1 and a
     * MessagingThreadDetailViewModel for kind 2.
     */
    public final Object host;
    /**
     * Holds a Function2 for kind 0, a Modifier for kind 1 and a Function0 for kind 2.
     */
    public final Object action;
    /**
     * Holds a Function2 for kind 0, an InteractionSource for kind 1 and a ModifierElement for kind
     * 2.
     */
    public final Object extra;
    public final boolean enabled;
    public final Function0 onDismiss;

    public ScreenDialogContent(PickerUiState host, boolean enabled, Function2 action, Function2 extra, Function0 onDismiss, int flags) {
        this.kind = 0;
        this.host = host;
        this.enabled = enabled;
        this.action = action;
        this.extra = extra;
        this.onDismiss = onDismiss;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).getClass();
                CollectionUtils.pickerScreen((PickerUiState) this.host, this.enabled, (Function2) this.action, (Function2) this.extra, this.onDismiss, composer, ComposeUpdater.updateChangedFlags(1));
                break;
            case 1:
                ((Integer) changedArg).getClass();
                // Kind 1 passes the fixed flag value 385 through the updater, while kinds 0 and 2
                // pass 1.
                ChipComponents.DismissibleChip((String) this.host, (Modifier) this.action, this.enabled, (InteractionSource) this.extra, this.onDismiss, composer, ComposeUpdater.updateChangedFlags(385));
                break;
            default:
                ((Integer) changedArg).getClass();
                ChatScreenKt.renderChatRoute((MessagingThreadDetailViewModel) this.host, this.enabled, this.onDismiss, (Function0) this.action, (ModifierElement) this.extra, composer, ComposeUpdater.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public ScreenDialogContent(MessagingThreadDetailViewModel host, boolean enabled, Function0 onDismiss, Function0 action, ModifierElement extra, int flags) {
        this.kind = 2;
        this.host = host;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.action = action;
        this.extra = extra;
    }

    public ScreenDialogContent(String host, Modifier action, boolean enabled, InteractionSource extra, Function0 onDismiss, int flags) {
        this.kind = 1;
        this.host = host;
        this.action = action;
        this.enabled = enabled;
        this.extra = extra;
        this.onDismiss = onDismiss;
    }
}
