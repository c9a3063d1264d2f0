package descriptors

import android.os.IBinder

/**
 * Holds the maps module's bitmap descriptor factory delegate; the first one installed is kept.
 */
object DescriptorDelegateHolder {

    /** The binder of the bitmap descriptor factory delegate, or null before initialisation. */
    @JvmStatic
    @Volatile
    var delegate: IBinder? = null
}
