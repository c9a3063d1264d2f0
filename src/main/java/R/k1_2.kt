/*
 * Stores the arguments of one surface call so the surface can be composed again with them. Each
 * call forwards them unchanged to AppUtils.BorderedBox.
 */
package R

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import app.util3.AppUtils

/** Recomposes a surface with the arguments it was first called with. */
class k1_2(
    private val modifier: Modifier,
    private val shape: Shape?,
    private val color: Long,
    private val contentColor: Long,
    private val border: BorderStroke?,
    private val elevation: Float,
    private val content: c0.b_2,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Int passed in is ignored; only the stored changed flags are used.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        // The stored changed has bit 0 set and then goes through U.d_2.E before BorderedBox
        // receives it.
        AppUtils.BorderedBox(modifier, shape, color, contentColor, border, elevation, content, composer, U.d_2.E(changed or 1), defaults)
    }
}
