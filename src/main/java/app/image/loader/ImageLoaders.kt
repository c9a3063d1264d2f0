package app.image.loader

import android.content.Context
import coil.Coil
import coil.ImageLoader

/** The app's image loader. */
object ImageLoaders {
    /** The shared image loader of the application that [context] belongs to. */
    @JvmStatic
    fun forContext(context: Context): ImageLoader = Coil.imageLoader(context)
}
