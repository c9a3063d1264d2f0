/*
 * Navigation item for the publish entry screen, tagged with an optional analytics EntryPoint, that
 * can be sent through a Parcel.
 */
package app.ui.model2

import android.os.Parcel
import android.os.Parcelable
import app.analytics2.EntryPoint
import com.fenrorix.android.R

/**
 * Only entryPoint goes into the parcel. The screen id and null given to ButtonSizes are fixed
 * here, so a restored item gets them again.
 */
data class PublishItem(override val entryPoint: EntryPoint?) : ButtonSizes(R.id.publish_entry_screen, null) {

    companion object CREATOR : Parcelable.Creator<PublishItem> {
        override fun createFromParcel(parcel: Parcel) =
            PublishItem(parcel.readParcelable<EntryPoint>(EntryPoint::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<PublishItem>(size)
    }

    override fun describeContents() = 0

    override fun toString() = "Publish(entryPoint=$entryPoint)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null entryPoint is written as null, and readParcelable in CREATOR returns null for it.
        parcel.writeParcelable(entryPoint, flags)
    }
}
