/*
 * Captures every argument of ComposerUtils.MessageComposer so the call can be replayed later as a
 * Kotlin Function2 of a composer and an Integer. The constructor only stores values. Each invoke
 * rebuilds the change mask and calls MessageComposer with the stored arguments in their original
 * order.
 */
package app.messaging.thread;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionLambda implements Function2 {

    public final String title;
    public final boolean enabled;
    public final boolean visible;
    public final AttachmentsUiState source;
    public final Function1 onSelect;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function1 onDismiss;
    /**
     * The state field holds the Modifier argument and theme holds the InteractionSource, and both
     * reach MessageComposer in those parameter slots.
     */
    public final ui.Modifier state;
    public final interaction.InteractionSource theme;
    public final int changed;
    public final int flags;

    public ActionLambda(String string, boolean bl, boolean bl2, AttachmentsUiState attachmentsUiState, Function1 function1, Function0 function0, Function0 function02, Function1 function12, ui.Modifier modifier, interaction.InteractionSource interactionSource, int n, int n2) {
        this.title = string;
        this.enabled = bl;
        this.visible = bl2;
        this.source = attachmentsUiState;
        this.onSelect = function1;
        this.onConfirm = function0;
        this.onCancel = function02;
        this.onDismiss = function12;
        this.state = modifier;
        this.theme = interactionSource;
        this.changed = n;
        this.flags = n2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        runtime.Composer composer = (runtime.Composer) p0;
        ((Integer) p1).intValue();
        // The low bit is set on the stored mask, so a stored changed of 4 becomes 5 before
        // updateChangedFlags sees it, while flags is passed on exactly as stored.
        int changed = runtime.ComposeUpdater.updateChangedFlags(this.changed | 1);
        interaction.InteractionSource interactionSource = this.theme;
        int flags = this.flags;
        app.messaging.compose.ComposerUtils.MessageComposer(this.title, this.enabled, this.visible, this.source, this.onSelect, this.onConfirm, this.onCancel, this.onDismiss, this.state, interactionSource, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
