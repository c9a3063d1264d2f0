/*
 * Replays one FieldDefaults.placeholder call in one of two layouts picked by kind, each drawn only
 * when the composer cannot skip the group.
 */
package app.ui.field;

import app.ui.theme.Dimens;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

public final class TextFieldLambda implements Function2 {
    public final int kind;
    public final String value;
    public final String supportingLabel;
    public final String placeholder;
    public final boolean isError;

    /**
     * The kind argument comes last but is stored first; in kind 0 value is read only for
     * emptiness, in other kinds placeholder is.
     */
    public TextFieldLambda(String str, String str2, String str3, boolean z, int i) {
        kind = i;
        value = str;
        supportingLabel = str2;
        placeholder = str3;
        isError = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (kind){
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Kind 0 passes supportingLabel and placeholder as the texts, true only when
                    // value is empty, and a modifier built with Dimens.small; value must be
                    // non-null or length() throws.
                    FieldDefaults.INSTANCE.placeholder(supportingLabel, placeholder, value.length() == 0, isError, androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.c_2.c, 0.0f, Dimens.small, 1), 2, composer, 1769472, 0);
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Any other kind passes value and supportingLabel as texts, no modifier, and
                    // tests placeholder for emptiness, so placeholder must be non-null.
                    FieldDefaults.INSTANCE.placeholder(value, supportingLabel, placeholder.length() == 0, isError, null, 0, composer2, 1572864, 48);
                }
        }
        return Unit.INSTANCE;
    }
}
