/*
 * Brackets the card's slide animation. Kind 1 shows the card and enables gallery input at the
 * start, and any other kind hides it, disables input and resets the map offset to 0 at the end.
 */
package app.listing.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.FrameLayout

class SlideAnimatorListener(val layout: FrameLayout, val fragment: RenveLioMapFragment, val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            1 -> {
                super.onAnimationStart(animation)
                layout.visibility = View.VISIBLE
                fragment.binding.adCard.setGalleryUserInputEnabled(true)
            }
            else -> super.onAnimationStart(animation)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                super.onAnimationEnd(animation)
                layout.visibility = View.INVISIBLE
                fragment.binding.adCard.setGalleryUserInputEnabled(false)
                fragment.animateMapOffset(0)
            }
            else -> {
                super.onAnimationEnd(animation)
                // After a slide in, the map offset becomes the card height plus 4, e.g. 300 gives
                // 304.
                fragment.animateMapOffset(layout.height + 4)
            }
        }
    }
}
