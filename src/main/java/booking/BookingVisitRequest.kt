/*
 * Carries a visit type, with optional lists of days and hours, across Android component boundaries
 * as a Parcelable.
 */
package booking

import android.os.Parcel
import android.os.Parcelable

data class BookingVisitRequest(
    val visitType: VisitType,
    val availableDays: ArrayList<String>?,
    val availableHours: ArrayList<String>?
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Parcel fields are positional, so the CREATOR must read the type name, then the days, then
     * the hours, in this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(visitType.name)
        dest.writeStringList(availableDays)
        dest.writeStringList(availableHours)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingVisitRequest> =
            BookingParcelableCreator(0)
    }
}
