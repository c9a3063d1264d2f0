package app.zone.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator

/**
 * A micro zone of a city zone: its [id], [name] and [alternativeName] (the name in the other
 * language), the id of the zone it belongs to ([galroRenId]) and of its city ([cityId]).
 */
data class SelectedMicroZone(
    val id: Int,
    val name: String,
    val galroRenId: Int,
    val cityId: Long,
    val alternativeName: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Written in the order [ModelParcelCreator] reads it back: id, name, zone id, city id,
     * alternative name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(galroRenId)
        dest.writeLong(cityId)
        dest.writeString(alternativeName)
    }

    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator(7)
    }
}
