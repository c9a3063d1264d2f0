package material

import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.ProvidableCompositionLocal

/** The composition local of the alpha content is drawn with. */
object ContentAlphaLocals {

    /** Material's content alpha; 1 without a provider. */
    @JvmField
    val local: ProvidableCompositionLocal<Float> = LocalContentAlpha
}
