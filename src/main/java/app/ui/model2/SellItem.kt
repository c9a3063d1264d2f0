/*
 * Navigation item for the taste publish screen, with an optional analytics EntryPoint, that can be
 * sent through a Parcel.
 */
package app.ui.model2

import android.os.Parcel
import android.os.Parcelable
import app.analytics2.EntryPoint
import com.fenrorix.android.R

/**
 * The parcel stores just entryPoint, and this constructor supplies the same screen id and null to
 * ButtonSizes on every restore.
 */
data class SellItem(override val entryPoint: EntryPoint?) : ButtonSizes(R.id.taste_publish_screen, null) {

    companion object CREATOR : Parcelable.Creator<SellItem> {
        override fun createFromParcel(parcel: Parcel) =
            SellItem(parcel.readParcelable<EntryPoint>(EntryPoint::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<SellItem>(size)
    }

    override fun describeContents() = 0

    override fun toString() = "Sell(entryPoint=$entryPoint)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // CREATOR must read back exactly this one parcelable, null included.
        parcel.writeParcelable(entryPoint, flags)
    }
}
