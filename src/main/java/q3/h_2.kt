package q3

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

/**
 * Builds an image request: [c] is what to load (a url, a file or a resource) and [f] names the
 * view that shows the loaded image; [a] makes the request.
 */
class h_2(private val context: Context) {

    /** What the request loads; null loads nothing and shows the error image. */
    @JvmField
    var c: Any? = null

    private var target: ImageView? = null

    fun f(imageView: ImageView) {
        target = imageView
    }

    fun a(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(c)
        target?.let { builder.target(it) }
        return builder.build()
    }
}
