package R;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.TextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * The layout of Material's filled text field, which Kotlin code outside the library cannot call.
 */
public final class ScaffoldLayout {

    private ScaffoldLayout() {
    }

    /**
     * Lays out {@code textField} with its optional {@code label}, {@code placeholder} (given the
     * modifier to place it with), {@code leading} and {@code trailing} icons. The label moves
     * between its expanded and its collapsed place by {@code animationProgress} (0 to 1);
     * {@code paddingValues} pads the text field content.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void scaffold(Modifier modifier, Function2 textField, Function2 label, Function3 placeholder,
            Function2 leading, Function2 trailing, boolean singleLine, float animationProgress,
            PaddingValues paddingValues, Composer composer, int changed) {
        TextFieldKt.TextFieldLayout(modifier, textField, label, placeholder, leading, trailing, singleLine,
                animationProgress, paddingValues, composer, changed);
    }
}
