package app.count

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator
import java.util.Date

/**
 * A collection of saved ads with the number of ads in it.
 */
data class AdsCollectionInfo(
    val id: String?,
    val name: String?,
    val lastViewedDate: Date?,
    val adsNumber: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written in the order [ModelParcelCreator] reads it back: id, name, date, count.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeSerializable(lastViewedDate)
        dest.writeInt(adsNumber)
    }

    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator(8)
    }
}
