package app.zone.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.event.ModelParcelCreator

/**
 * A zone of a city that the user can select, with its micro zones.
 */
data class SelectedZone(
    val zoneId: Int,
    val zoneTitle: String,
    val cityId: Long,
    val cityName: String?,
    val selectedMicroZones: List<SelectedMicroZone>,
) : Parcelable {

    /** Same as [zoneId]. */
    val id: Int
        get() = zoneId

    /** Same as [zoneTitle]. */
    val name: String
        get() = zoneTitle

    /** The zone's name in the other language; same as [cityName]. */
    val alternativeName: String?
        get() = cityName

    /** Same as [selectedMicroZones]. */
    val microZones: List<SelectedMicroZone>
        get() = selectedMicroZones

    override fun describeContents(): Int = 0

    /**
     * Written in the order [ModelParcelCreator] reads it back: id, title, city id, city name,
     * then the count of micro zones and each micro zone inline.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(zoneId)
        dest.writeString(zoneTitle)
        dest.writeLong(cityId)
        dest.writeString(cityName)
        dest.writeInt(selectedMicroZones.size)
        for (microZone in selectedMicroZones) {
            microZone.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ModelParcelCreator(6)
    }
}
