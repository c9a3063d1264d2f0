/*
 * Defines the force-update status as a singleton UpdateStatus with the force-update warning title
 * and message strings, parcelled as one int.
 */
package app.update.status

import android.os.Parcel
import android.os.Parcelable
import app.pages.ParcelCreator
import it.mivenia.android.R

data object ForceUpdate : UpdateStatus(R.string.force_update_warning_title, R.string.force_update_warning_message) {
    @JvmField
    val CREATOR: Parcelable.Creator<ForceUpdate> = ParcelCreator(1) as Parcelable.Creator<ForceUpdate>
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This int is the only data written to the parcel.
        dest.writeInt(1)
    }
}
