package app.image

import android.content.Context
import coil.Coil
import coil.request.Disposable
import coil.request.ImageRequest
import coil.target.Target

/** Loads the icons of map markers. */
object MapMarkerBuilder {

    /**
     * Starts loading the image at [url] into [target], which builds the marker from it; the
     * returned handle cancels the load.
     */
    fun load(context: Context, url: String?, target: Target): Disposable {
        val request = ImageRequest.Builder(context)
            .data(url)
            .target(target)
            .build()
        return Coil.imageLoader(context).enqueue(request)
    }
}
