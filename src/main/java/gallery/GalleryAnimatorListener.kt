/*
 * Shows or hides a gallery's overlay in step with an animation, and the mode chooses which event
 * acts. Mode 0 hides the root group and the item counter when the animation ends. Mode 1 shows
 * them when it starts.
 */
package gallery

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.res.Configuration
import android.view.View
import app.logging2.Logger3
import it.mivenia.android.media.gallery.GalleryView

internal class GalleryAnimatorListener
    (val gallery: GalleryView, val mode: Int) : AnimatorListenerAdapter()
{
    // Only mode 0 acts here; any other mode passes straight to the adapter.
    override fun onAnimationEnd(animation: Animator){
        when (mode) {
            0 -> {
                super.onAnimationEnd(animation)

                Logger3.debug("GalleryView", "onAnimationEnd")

                val view = gallery
                view.binding.rootGroup.visibility = View.GONE
                view.hideItemsCounter()
            }
            else -> super.onAnimationEnd(animation)
        }
    }

    override fun onAnimationStart(animation: Animator){
        when (mode) {
            1 -> {
                super.onAnimationStart(animation)

                val defaultIndex = GalleryView.DEFAULT_INDEX

                val view = gallery
                // In landscape, the overlay is left as it was.
                if (view.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    view.binding.rootGroup.visibility = View.VISIBLE
                    view.showItemsCounter()
                }
            }
            else -> super.onAnimationStart(animation)
        }
    }
}
