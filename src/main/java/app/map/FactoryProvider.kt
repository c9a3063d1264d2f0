package app.map

import app.map.ui.BaseMapFragment
import map.MapHolder
import shapes.ShapeFactory

/**
 * Makes, by [kind], what the map drawing screen [fragment] creates lazily once its map is there:
 * 0 the holder its markers are added through, 1 the circle factory, 2 the polygon factory, 3 the
 * padding around a shape the camera fits, in pixels.
 */
class FactoryProvider(
    private val fragment: BaseMapFragment,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> MapHolder(fragment.requireContext(), fragment.map!!)
        1, 2 -> ShapeFactory(fragment.map!!, kind)
        else -> (BOUNDS_PADDING_DP * fragment.resources.displayMetrics.density).toInt()
    }

    private companion object {
        /** The padding around a shape the camera fits, in dp. */
        const val BOUNDS_PADDING_DP = 48
    }
}
