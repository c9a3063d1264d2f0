package app.count

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator
import java.util.Date

/**
 * A collection of saved ads that an ad can be saved to.
 */
data class CollectionItem(
    val id: String?,
    val name: String?,
    val lastViewedDate: Date?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written in the order [ModelParcelCreator] reads it back: id, name, date.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeSerializable(lastViewedDate)
    }

    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator(9)
    }
}
