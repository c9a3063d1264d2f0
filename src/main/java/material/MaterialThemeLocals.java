package material;

import androidx.compose.material.Shapes;
import androidx.compose.material.ShapesKt;
import androidx.compose.material.Typography;
import androidx.compose.material.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The composition locals holding Material's theme text styles and component shapes, which Kotlin
 * code outside the library cannot name.
 */
public final class MaterialThemeLocals {
    public static final ProvidableCompositionLocal<Typography> TYPOGRAPHY = TypographyKt.getLocalTypography();

    public static final ProvidableCompositionLocal<Shapes> SHAPES = ShapesKt.getLocalShapes();

    private MaterialThemeLocals() {
    }
}
