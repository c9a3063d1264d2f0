/*
 * Puts one wrapped Parcelable error into a Parcel as a single nested parcelable.
 */
package app.ui.model2

import android.os.Parcel
import android.os.Parcelable

/** A parcelable error wrapped whole; [ParcelCreator] kind 1 reads it back. */
data class ErrorMessage(val value: Parcelable) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(value, flags)
    }

    companion object {
        /**
         * The type argument is unchecked: a creator producing other objects fails only where its
         * results are used.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ErrorMessage> = ParcelCreator(1) as Parcelable.Creator<ErrorMessage>
    }
}
