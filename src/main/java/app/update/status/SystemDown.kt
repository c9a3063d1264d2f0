/*
 * Defines the system-down status as a singleton UpdateStatus with the update warning title and
 * message strings, parcelled as one int.
 */
package app.update.status

import android.os.Parcel
import android.os.Parcelable
import app.pages.ParcelCreator
import it.mivenia.android.R

data object SystemDown : UpdateStatus(R.string.update_warning_title, R.string.update_warning_message) {
    @JvmField
    val CREATOR: Parcelable.Creator<SystemDown> = ParcelCreator(2) as Parcelable.Creator<SystemDown>
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nothing but this int goes into the parcel.
        dest.writeInt(1)
    }
}
