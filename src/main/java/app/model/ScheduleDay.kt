/*
 * Parcelable day of a schedule: a label, its period strings, and open and today flags.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel3.ParcelableFactory

data class ScheduleDay(
    val label: String,
    val periods: List<String>,
    val isOpen: Boolean,
    val isToday: Boolean,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeStringList(periods)
        // Booleans are written as ints, 1 for true and 0 for false, and a reader must map them
        // back in this order.
        dest.writeInt(if (isOpen) 1 else 0)
        dest.writeInt(if (isToday) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<*> = ParcelableFactory(15)
    }
}
