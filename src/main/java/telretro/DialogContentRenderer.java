/*
 * Composable body with two shared instances chosen by kind: kind 0 draws a dialog title from a
 * string resource, and any other kind draws a close icon in the current typography colour. Both
 * branches check the Compose change flags first and skip their work when nothing needs redrawing,
 * and both return Unit.
 */
package telretro;

import R.AppBarTitle;
import it.mivenia.android.R;
import material.IconRenderer;

import app.typography.LocalTypographyStyle;
import app.typography.TypographyStyle;
import app.util2.TypefaceProvider;

import com.google.android.gms.internal.measurement.z1_2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DialogContentRenderer implements Function2 {
    public final static DialogContentRenderer titleRenderer = new DialogContentRenderer(0);
    public final static DialogContentRenderer closeButtonRenderer = new DialogContentRenderer(1);
    public final int kind;

    public DialogContentRenderer(int ordinal) {
        this.kind = ordinal;
    }

    public final Object invoke(Object composerObject, Object flags) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                // When the low two bits of flags equal 2 and the composer reports that it may
                // skip, the group is skipped and nothing is emitted.
                if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The title resource id and the composer go through z1_2.H, whose result is
                    // the first argument; the other arguments are zeros, nulls and false, apart
                    // from the composer and the final constant.
                    AppBarTitle.show(z1_2.H(R.string.contact_preset_request_title, composer), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerObject;
                if ((((Number) flags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The icon colour is read by consuming the LocalTypographyStyle value that is
                    // current in this composition, so it follows whatever style an enclosing
                    // provider sets.
                    IconRenderer.show(TypefaceProvider.getCrossIcon(), "close", null, composer.consume(LocalTypographyStyle.current).getColor(), composer, 48, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
