/*
 * Nests one Parcelable value in a Parcel, passing the caller's flags through.
 */
package app.ui.model2

import android.os.Parcel
import android.os.Parcelable

/** A parcelable state wrapped whole; [ParcelCreator] kind 0 reads it back. */
data class BooleanProvider(val value: Parcelable) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable stores the value's class name, so reading needs a class loader that
        // finds that class.
        dest.writeParcelable(value, flags)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BooleanProvider> = ParcelCreator(0) as Parcelable.Creator<BooleanProvider>
    }
}
