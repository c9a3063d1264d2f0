package R;

import androidx.compose.material.Colors;
import androidx.compose.material.ColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The composition local holding Material's theme colors, which Kotlin code outside the library
 * cannot name.
 */
public final class ThemeColorsLocal {
    public static final ProvidableCompositionLocal<Colors> LOCAL = ColorsKt.getLocalColors();

    private ThemeColorsLocal() {
    }
}
