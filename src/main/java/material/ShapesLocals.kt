package material

import androidx.compose.material.Shapes
import androidx.compose.runtime.ProvidableCompositionLocal

/** The composition local of the theme's Material component shapes. */
object ShapesLocals {

    /** The Material [Shapes] of the current theme. */
    @JvmField
    val local: ProvidableCompositionLocal<Shapes> = MaterialThemeLocals.SHAPES
}
