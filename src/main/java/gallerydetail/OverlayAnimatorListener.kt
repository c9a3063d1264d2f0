package gallerydetail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import app.dispatch.overlayAnimator
import it.mivenia.android.media.gallery.GalleryView

/**
 * Follows the fade of [galleryView]'s overlay (the items counter and the thumbnails): [kind] 0 is
 * the fade out, after which the overlay stops taking touches; 1 is the fade in, which shows it
 * again from its start. Once the fade ends the gallery no longer holds it as running.
 */
class OverlayAnimatorListener(private val galleryView: GalleryView, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        if (kind == 1) {
            setOverlayVisibility(View.VISIBLE)
        }
    }

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0) {
            setOverlayVisibility(View.INVISIBLE)
        }
        if (galleryView.overlayAnimator === animation) {
            galleryView.overlayAnimator = null
        }
    }

    private fun setOverlayVisibility(visibility: Int) {
        val binding = galleryView.binding
        binding.galleryItemsCounter.visibility = visibility
        binding.galleryPhotoList.visibility = visibility
    }
}
