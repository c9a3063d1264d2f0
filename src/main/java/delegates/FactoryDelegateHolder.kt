package delegates

import android.os.IBinder

/**
 * Holds the maps module's camera update factory delegate once the maps renderer is initialised;
 * each initialisation replaces it.
 */
object FactoryDelegateHolder {

    /** The binder of the camera update factory delegate, or null before initialisation. */
    @JvmStatic
    @Volatile
    var delegate: IBinder? = null
}
