/*
 * Deferred half of MapImageFragment's image loading. It waits for the image view's first layout,
 * then builds the static map URL from the view's now-known size and loads it, or shows the
 * fallback drawable when the URL is blank. The steps repeat the fragment's immediate branch, so a
 * change to one should be mirrored in the other.
 */
package app.map.model2

import android.view.View
import android.widget.ImageView
import imageloading.ImageLoaders
import imagerequest.ImageRequestBuilder
import it.mivenia.android.R
import it.mivenia.android.geo.locality.domain.model.Location
import staticmap.Result

class StaticMapLayoutListener(
    private val fragment: MapImageFragment,
    private val location: Location,
    private val density: Float,
    private val target: Int,
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Unregistering first makes this run only once; otherwise each later layout pass would
        // start a new request.
        v.removeOnLayoutChangeListener(this)
        // The size is read from the binding's image view, not from the bounds passed in.
        val w = fragment.binding.mapImage.width
        val h = fragment.binding.mapImage.height
        val result = Result()
        fragment.mapProvider.buildStaticMapUrl(
            fragment.requireContext(),
            location,
            result,
            w,
            h,
            density,
            target
        )
        if (!result.url.isNullOrBlank()) {
            val imageView = fragment.binding.mapImage
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            val url = result.url
            val imageLoader = ImageLoaders.imageLoader(imageView.context)
            val request = ImageRequestBuilder(imageView.context)
            request.data = url
            request.target(imageView)
            request.fallbackResId = R.drawable.fallback_res_id
            request.fallbackDrawable = null
            imageLoader.enqueue(request.build())
            return
        }
        fragment.binding.mapImage.setImageResource(R.drawable.fallback_res_id)
    }
}
