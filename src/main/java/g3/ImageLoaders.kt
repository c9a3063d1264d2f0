package g3

import android.content.Context

/** Gives the app-wide Coil image loader. */
object ImageLoaders {

    /** The image loader shared by the whole app, created on first use. */
    @JvmStatic
    fun get(context: Context): coil.ImageLoader = coil.Coil.imageLoader(context)
}
