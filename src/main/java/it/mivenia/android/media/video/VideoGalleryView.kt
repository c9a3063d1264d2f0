package it.mivenia.android.media.video

import utils.ContextUtils
import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import it.mivenia.android.media.gallery.GalleryView

/**
 * This class overrides the way gallery component is displayed
 * when in video context.
 *
 * The main difference regards margins of the [binding.galleryPhotoList] object.
 */
class VideoGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GalleryView(context, attrs, 0) {

    /**
     * Keeps the existing horizontal margins and replaces only the top and bottom ones, 10dp above
     * and 15dp below, converted to whole pixels.
     */
    override fun setPhotoListMargins() {
        (binding.galleryPhotoList.layoutParams as RelativeLayout.LayoutParams).apply {
            // Each dp value is truncated to an integer, so 10dp at density 1.5 gives 15px.
            setMargins(
                leftMargin,
                ContextUtils.dpToPx(context, 10f).toInt(),
                rightMargin,
                ContextUtils.dpToPx(context, 15f).toInt(),
            )
            // Assigning the params back makes the list pick up the new margins.
            binding.galleryPhotoList.layoutParams = this
        }
    }
}
