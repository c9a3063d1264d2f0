package imageviews

import android.widget.ImageView
import coil.dispose

/** The image requests made for views, as the screens that load images into them reach them. */
object ViewRequestManagers {

    /** The image requests made for [view]. */
    @JvmStatic
    fun forView(view: ImageView): ViewRequests = ViewRequests(view)
}

/** The image requests made for [view]. */
class ViewRequests(private val view: ImageView) {

    /** Cancels the request loading into the view, if one is running, and drops its result. */
    fun dispose() = view.dispose()
}
