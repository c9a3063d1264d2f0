package spacing

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Fixed gaps between the children of a row or a column.
 */
object Spacing {

    /** A horizontal gap of [width] dp. */
    @JvmStatic
    fun horizontalSpace(width: Float, composer: Composer, changed: Int, defaults: Int) {
        G.a_2.a(composer, Modifier.width(width.dp))
    }

    /** A vertical gap of [height] dp. */
    @JvmStatic
    fun verticalSpace(height: Float, composer: Composer, changed: Int) {
        G.a_2.a(composer, Modifier.height(height.dp))
    }
}
