package location

import android.util.SparseArray

/**
 * The location listeners registered with the fused location client, keyed by the hash code of
 * the app's callback, so a callback is registered once and can be found again to unregister it.
 */
object LocationCallbackRegistry {

    @JvmField
    val callbacks: SparseArray<Any> = SparseArray()
}
