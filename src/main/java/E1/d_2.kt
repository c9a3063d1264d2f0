package E1

import android.os.Bundle

/** Typed reads of a bundle, for API 34 and above. */
object d_2 {
    /** The parcelable under [key] when it is an instance of [clazz], else null. */
    @JvmStatic
    fun <T> b(bundle: Bundle, key: String, clazz: Class<T>): T? = bundle.getParcelable(key, clazz)

    /** The parcelable list under [key] with items of [clazz], else null. */
    @JvmStatic
    fun <T> d(bundle: Bundle, key: String, clazz: Class<out T>): ArrayList<T>? {
        @Suppress("UNCHECKED_CAST")
        return bundle.getParcelableArrayList(key, clazz) as ArrayList<T>?
    }
}
