package g3

import android.content.Context

/**
 * Gives the app-wide image loader.
 */
object a_2 {

    /** The image loader shared by the whole app, created on first use. */
    @JvmStatic
    fun a(context: Context): n_2 = n_2(coil.Coil.imageLoader(context))
}
