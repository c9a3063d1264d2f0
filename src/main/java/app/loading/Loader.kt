package app.loading

import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader

/** Glide's loader of images given by a [Uri], under the name the image loading code uses. */
typealias Loader = ModelLoader<Uri, Any>
