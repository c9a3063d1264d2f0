package imagerequests

import android.view.View
import android.widget.ImageView

/**
 * An image being loaded into [imageView]; [fallbackView] is shown in its place when the load fails.
 */
class ImageLoadRequest(@JvmField val imageView: ImageView, @JvmField val fallbackView: View)
