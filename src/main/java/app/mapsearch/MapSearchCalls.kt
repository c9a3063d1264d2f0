package app.mapsearch

import ad.parcel.MapBounds
import ad.parcel.MapPoint
import ad.parcel.ParcelableBase
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import ui.filters.CameraMovement

// The calls the map search screen's collectors make, under the short names they use.

/** Replaces whatever container [containerViewId] holds with [fragment], tagged [tag]. */
internal fun FragmentTransaction.e(containerViewId: Int, fragment: Fragment, tag: String?): FragmentTransaction =
    replace(containerViewId, fragment, tag)

/** Commits the transaction, to run on the main thread's next pass. */
internal fun FragmentTransaction.j(): Int = commit()

/** Shows this view; with [animate] it fades in. */
internal fun View.f(animate: Boolean) {
    if (visibility == View.VISIBLE && alpha == 1f) return
    visibility = View.VISIBLE
    if (animate) {
        alpha = 0f
        animate().alpha(1f).setDuration(200L).setListener(null)
    } else {
        animate().cancel()
        alpha = 1f
    }
}

/** Hides this view (GONE); with [animate] it fades out first. */
internal fun View.d(animate: Boolean) {
    if (visibility == View.GONE) return
    if (animate) {
        animate().alpha(0f).setDuration(200L).withEndAction { visibility = View.GONE }
    } else {
        visibility = View.GONE
    }
}

/** Moves this view vertically to [translationY] from its laid-out place (0 puts it back in place). */
internal fun View.n(translationY: Float) {
    this.translationY = translationY
}

/** What the camera moves to: the framed map point or box ([MapBounds]). */
internal val CameraMovement.target: ParcelableBase
    get() = framing

/** The zoom the camera moves to: the point's zoom level, or the box's fixed one; null to fit the box. */
internal val CameraMovement.zoom: Float?
    get() = (framing as? MapPoint)?.zoomLevel ?: (framing as? MapBounds)?.zoomLevel?.takeIf { it > 0f }
