package loader

import android.net.Uri
import com.bumptech.glide.load.model.ModelLoader

/** A Glide model loader of uris, whatever data it loads them as. */
typealias Fetcher = ModelLoader<Uri, *>
