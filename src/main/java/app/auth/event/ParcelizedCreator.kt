package app.auth.event

import android.os.Parcelable

/**
 * The creator that the Parcelize plugin generates for [T]. Kotlin source cannot name such a
 * generated CREATOR field directly, so it is read from the class, where the Android runtime finds
 * it too.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Parcelable> parcelizedCreator(): Parcelable.Creator<T> =
    T::class.java.getField("CREATOR").get(null) as Parcelable.Creator<T>
