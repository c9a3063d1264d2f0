/*
 * Composable wrapper that stores the arguments of one of three UI calls and replays them when the
 * composer invokes it with its change flags. The constructor chosen fixes kind and decides what
 * the shared label, value, action and extra fields hold. Kind 0 keeps text-field arguments for
 * FragmentResultHelper.inputField, kind 1 keeps attachments-bar arguments for
 * ComposerUtils.AttachmentsBar, and kind 2 keeps list arguments for BundleUtils.listContent.
 * invoke casts each field back to the type its constructor accepted, so for instances built
 * through these constructors the casts match.
 */
package app.picker;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposeUpdater;
import forms.FragmentResultHelper;
import app.messaging.compose.ComposerUtils;
import interaction.InteractionSource;
import app.messaging.thread.AttachmentsUiState;
import modifiers.Modifier;
import androidx.paging.compose.LazyPagingItems;
import app.animation2.ListRepository;
import sensor.BundleUtils;

public final class ParamsLambda implements Function2 {
    public final int kind;
    /**
     * Declared as Object because kinds 0 and 1 store a String here and kind 2 stores a
     * ListRepository.
     */
    public final Object label;
    public final Object value;
    public final Modifier colors;
    /**
     * Typed as the common Function supertype, since kind 0 stores a Function0, kind 1 a Function1
     * and kind 2 a Function2.
     */
    public final Function action;
    public final Function1 onChange;
    public final Object extra;
    public final int flags;

    public ParamsLambda(String label, Function1 onChange, Modifier colors, Function0 action, String value, Long extra, int flags) {
        this.kind = 0;
        this.label = label;
        this.onChange = onChange;
        this.colors = colors;
        this.action = action;
        this.value = value;
        this.extra = extra;
        this.flags = flags;
    }

    public ParamsLambda(ListRepository label, LazyPagingItems value, Modifier colors, Function2 action, Function1 onChange, Function1 extra, int flags) {
        this.kind = 2;
        this.label = label;
        this.value = value;
        this.colors = colors;
        this.action = action;
        this.onChange = onChange;
        this.extra = extra;
        this.flags = flags;
    }

    public ParamsLambda(AttachmentsUiState value, Function1 onChange, String label, Function1 action, InteractionSource extra, Modifier colors, int flags) {
        this.kind = 1;
        this.value = value;
        this.onChange = onChange;
        this.label = label;
        this.action = action;
        this.extra = extra;
        this.colors = colors;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get their lowest bit set before ComposeUpdater translates them. The
        // same result goes to whichever call the kind selects.
        int updatedFlags = ComposeUpdater.updateChangedFlags(this.flags | 1);
        switch (this.kind) {
            case 0:
                FragmentResultHelper.inputField((String) this.label, this.onChange, this.colors, (Function0) this.action, (String) this.value, (Long) this.extra, composer, updatedFlags);
                break;
            case 1:
                ComposerUtils.AttachmentsBar((AttachmentsUiState) this.value, this.onChange, (String) this.label, (Function1) this.action, (InteractionSource) this.extra, this.colors, composer, updatedFlags);
                break;
            default:
                // Kind 2 reuses label for the ListRepository and value for the LazyPagingItems.
                BundleUtils.listContent((ListRepository) this.label, (LazyPagingItems) this.value, this.colors, (Function2) this.action, this.onChange, (Function1) this.extra, composer, updatedFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
