/*
 * Navigation item for the property valuation tab, with an optional analytics EntryPoint, that can
 * be sent through a Parcel.
 */
package app.ui.model2

import android.os.Parcel
import android.os.Parcelable
import app.analytics2.EntryPoint
import com.fenrorix.android.R

/**
 * The parcel holds only entryPoint. The tab id and null passed to ButtonSizes come from this
 * constructor, so they cannot differ after a restore.
 */
data class TabPropertyValuationItem(override val entryPoint: EntryPoint?) : ButtonSizes(R.id.tab_propertyValuation, null) {

    companion object CREATOR : Parcelable.Creator<TabPropertyValuationItem> {
        override fun createFromParcel(parcel: Parcel) =
            TabPropertyValuationItem(parcel.readParcelable<EntryPoint>(EntryPoint::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<TabPropertyValuationItem>(size)
    }

    override fun describeContents() = 0

    override fun toString() = "TabPropertyValuation(entryPoint=$entryPoint)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Must stay in step with createFromParcel, which reads a single EntryPoint with its class
        // loader.
        parcel.writeParcelable(entryPoint, flags)
    }
}
