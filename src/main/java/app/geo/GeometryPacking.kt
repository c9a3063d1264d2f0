package app.geo

import androidx.compose.ui.geometry.Offset

/** Builds Compose geometry values from their coordinates. */
object GeometryPacking {

    /** The offset of [x] and [y]. */
    @JvmStatic
    fun offset(x: Float, y: Float): Offset = Offset(x, y)
}
