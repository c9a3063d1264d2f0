package q3

import android.content.Context
import coil.size.Scale
import coil.size.SizeResolver
import coil.target.Target

/**
 * Builds a Coil image request from settable parts: what to load ([data]), whether bitmaps may live
 * in hardware memory ([allowHardware]), the size and scale to load at (null: Coil resolves them
 * from the target) and the [target] that gets the image.
 */
class ImageRequestBuilder(private val context: Context) {

    var data: Any? = null

    var allowHardware: Boolean = true

    var sizeResolver: SizeResolver? = null

    var scale: Scale? = null

    var target: Target? = null

    /**
     * Forgets the size, scale and lifecycle resolved for an earlier target. Each [build] starts a
     * fresh Coil builder, which resolves them again for the current target, so nothing is kept
     * here between builds.
     */
    fun resetResolvedValues() {
    }

    /** The request with the parts set so far. */
    fun build(): ImageRequest {
        val builder = coil.request.ImageRequest.Builder(context)
            .data(data)
            .allowHardware(allowHardware)
            .target(target)
        sizeResolver?.let { builder.size(it) }
        scale?.let { builder.scale(it) }
        return builder.build()
    }
}
