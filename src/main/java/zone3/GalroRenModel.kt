/*
 * A parcelable galroRen record that carries its own micro-zone list. writeToParcel writes the
 * scalar fields, then the list size, then each MicroZoneModel inline. CREATOR reads them back in
 * the same order, so the two sides must change together.
 */
package zone3

import android.os.Parcel
import android.os.Parcelable

data class GalroRenModel(
    val id: Int,
    val name: String,
    val fkMunicipality: Long,
    val i18n: String?,
    val microZones: ArrayList<MicroZoneModel>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeLong(fkMunicipality)
        dest.writeString(i18n)
        // The size goes before the entries so that createFromParcel knows how many nested entries
        // to read; an empty list writes just 0.
        dest.writeInt(microZones.size)
        microZones.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GalroRenModel> {
        override fun createFromParcel(source: Parcel) = GalroRenModel(
            id = source.readInt(),
            name = source.readString().orEmpty(),
            fkMunicipality = source.readLong(),
            i18n = source.readString(),
            microZones = ArrayList<MicroZoneModel>().apply {
                // For example, a stored count of 3 makes three nested reads, each consuming one
                // MicroZoneModel's five fields in order.
                repeat(source.readInt()) { add(MicroZoneModel.CREATOR.createFromParcel(source)) }
            },
        )

        override fun newArray(size: Int): Array<GalroRenModel?> = arrayOfNulls(size)
    }
}
