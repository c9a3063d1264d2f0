/*
 * Captures the arguments of a text button call so that Compose can run it again. Kind chooses
 * between two target functions that take identical parameters. On invoke, the Composer from
 * Compose joins the stored label, click handler, modifier, size and enabled flag. The first mask,
 * with bit 0 set, is converted; changedDefault passes unconverted.
 */
package app.ui.button;

import com.google.android.gms.internal.measurement.z1_2;

import helper.ResultHelper;

import ui.Modifier;

import androidx.compose.runtime.Composer;
import compose.ComposeUpdater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextLambda implements Function2 {
    // Selects which composable invoke() calls again
    public final int kind;
    public final String label;
    public final Function0 onClick;
    public final Modifier colors;
    public final ComponentSize padding;
    public final boolean enabled;
    public final int changed;
    public final int changedDefault;

    public TextLambda(String label, Function0 onClick, Modifier colors, ComponentSize padding, boolean enabled, int changed, int changedDefault, int kind) {
        this.kind = kind;
        this.label = label;
        this.onClick = onClick;
        this.colors = colors;
        this.padding = padding;
        this.enabled = enabled;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object args, Object callback) {
        // Kind 0 calls ResultHelper.textButton. Every other kind value calls z1_2.b with the same
        // argument list.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) args;
                ((Integer) callback).intValue();
                // Both branches convert the stored mask the same way, setting bit 0 first.
                // changedDefault goes through with no conversion.
                int flags = ComposeUpdater.changedFlags(this.changed | 1);
                boolean enabled = this.enabled;
                int changedDefault = this.changedDefault;
                ResultHelper.textButton(label, onClick, colors, padding, enabled, composer, flags, changedDefault);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) args;
                ((Integer) callback).intValue();
                int flags = ComposeUpdater.changedFlags(this.changed | 1);
                boolean enabled = this.enabled;
                int changedDefault = this.changedDefault;
                z1_2.b(label, onClick, colors, padding, enabled, composer, flags, changedDefault);
                return Unit.INSTANCE;
            }
        }
    }
}
