package scroll

import android.view.View

/**
 * Raises [appBar] to [elevation] once the content is scrolled away from the top, and lowers it
 * back to 0 at the top.
 */
fun createAppBarElevationTransitionUponScroll(appBar: View, elevation: Float): View.OnScrollChangeListener =
    View.OnScrollChangeListener { _, _, scrollY, _, _ ->
        appBar.elevation = if (scrollY > 0) elevation else 0f
    }
