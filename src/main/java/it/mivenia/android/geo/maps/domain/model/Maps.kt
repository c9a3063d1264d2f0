/*
 * Maps holds a record with a nullable id, an idCartina, version, type and a nullable disabled
 * flag, and flattens it into an Android Parcel and back. CREATOR reads the fields in exactly the
 * order writeToParcel writes them, and TABLE_NAME names the table.
 */
package it.mivenia.android.geo.maps.domain.model

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepDbModel
import it.mivenia.android.annotations.minification.KeepGsonModel

@KeepGsonModel
@KeepDbModel
data class Maps(
   private var _id : Long? =null,
   var idCartina : Long = 0,
   var version : String? = null,
   var type : String? = null,
   var disabled : Boolean? = false
) : Parcelable {
    companion object {
        const val TABLE_NAME = "Maps"


        @JvmField
        val CREATOR: Parcelable.Creator<Maps> = object : Parcelable.Creator<Maps> {
            // Each nullable value is read as an int flag first: 0 yields null without reading a
            // value, and any other flag is followed by the value itself.
            override fun createFromParcel(parcel: Parcel): Maps = Maps(
                if (parcel.readInt() == 0) null else parcel.readLong(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<Maps?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag
        val id = _id
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(id)
        }
        dest.writeLong(idCartina)
        dest.writeString(version)
        dest.writeString(type)
        // The local copy allows a smart cast of the mutable property. For example, false writes 1
        // then 0, which reads back as false, while null writes only 0.
        val isDisabled = disabled
        if (isDisabled == null) {
            dest.writeInt(0)
            return
        }
        dest.writeInt(1)
        dest.writeInt(if (isDisabled) 1 else 0)
    }



}
