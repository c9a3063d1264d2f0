package app.map.ui

import android.view.View

/**
 * The draw-on-map panel's buttons; [kind] 0 is the draw button, any other kind the cancel button.
 */
class DrawOnMapClickListener(
    private val fragment: DrawOnMapFragment,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val savedState = fragment.drawViewModel.savedState
        when (kind) {
            // Drawing starts over: the points drawn before are dropped and the map takes drawing
            // gestures again.
            0 -> {
                savedState.d(null, "key_polygon_points")
                savedState.d(true, "key_enable_drawing")
            }
            // Cancelling clears the polygon and turns drawing off, like tapping the cancel marker.
            else -> {
                savedState.d(null, "key_polygon_points")
                savedState.d(false, "key_enable_drawing")
            }
        }
    }
}
