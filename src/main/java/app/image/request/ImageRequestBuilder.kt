package app.image.request

import android.content.Context
import android.widget.ImageView
import app.image.scale.ScaleType
import coil.request.ImageRequest
import coil.size.Scale
import imagerequest.LoadCallback

/**
 * Builds a request that loads the drawable [resourceId] into the target view, at the size given
 * to [resize]; [listener] is told when the image is shown or failed.
 */
class ImageRequestBuilder(private val context: Context) {
    var resourceId: Int = 0
    var scaleType: ScaleType? = null
    var listener: LoadCallback? = null
    private var target: ImageView? = null
    private var width = 0
    private var height = 0

    fun into(target: ImageView) {
        this.target = target
    }

    fun resize(width: Int, height: Int) {
        this.width = width
        this.height = height
    }

    fun build(): ImageRequest {
        val builder = ImageRequest.Builder(context).data(resourceId)
        target?.let { builder.target(it) }
        if (width > 0 && height > 0) builder.size(width, height)
        if (scaleType == ScaleType.CENTER_CROP) builder.scale(Scale.FILL)
        listener?.let { callback ->
            builder.listener(
                onError = { _, _ -> callback.onError() },
                onSuccess = { _, _ -> callback.onSuccess() },
            )
        }
        return builder.build()
    }
}
