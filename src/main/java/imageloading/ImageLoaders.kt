package imageloading

import android.content.Context
import coil.Coil
import coil.ImageLoader

/**
 * The app's image loader, shared by every screen; the application builds it on first use.
 */
object ImageLoaders {
    @JvmStatic
    fun getInstance(context: Context): ImageLoader = Coil.imageLoader(context)

    @JvmStatic
    fun imageLoader(context: Context): ImageLoader = Coil.imageLoader(context)

    /**
     * The loader for dependency injection: the same shared instance.
     */
    @JvmStatic
    fun create(context: Context): ImageLoader = Coil.imageLoader(context)
}
