/*
 * A parcelable micro-zone record with five fields, read and written in a fixed order. It can stand
 * alone or be embedded inside a GalroRenModel parcel. The name and i18n fields may be null and
 * stay null when read back, unlike the name in GalroRenModel.
 */
package zone3

import android.os.Parcel
import android.os.Parcelable

data class MicroZoneModel(
    val id: Int,
    val name: String?,
    val fkMacroZona: Int,
    val fkMunicipality: Long,
    val i18n: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The read order in createFromParcel mirrors this write order. GalroRenModel calls these
     * directly for each nested entry.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(fkMacroZona)
        dest.writeLong(fkMunicipality)
        dest.writeString(i18n)
    }

    companion object CREATOR : Parcelable.Creator<MicroZoneModel> {
        /**
         * Consumes exactly the fields that writeToParcel produced, leaving the parcel positioned
         * for the next nested entry.
         */
        override fun createFromParcel(source: Parcel) = MicroZoneModel(
            id = source.readInt(),
            name = source.readString(),
            fkMacroZona = source.readInt(),
            fkMunicipality = source.readLong(),
            i18n = source.readString(),
        )

        /**
         * The array starts filled with nulls for the framework to populate.
         */
        override fun newArray(size: Int): Array<MicroZoneModel?> = arrayOfNulls(size)
    }
}
