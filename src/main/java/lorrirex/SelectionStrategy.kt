/*
 * Writes and reads back a single type code in the safe-parcel layout, as the crop type list of a
 * FiltersListState holds it. The object header frames the code, and CREATOR walks the field
 * headers inside that frame.
 */
package lorrirex

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * One selected type of a [FiltersListState]'s typed list, written in the safe-parcel field
 * layout: field 1 is its code.
 */
class SelectionStrategy(@JvmField val type: Int) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // beginObjectHeader returns the position that finishObjectHeader needs to fill in the
        // object's length, so the two calls must surround every field written.
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeInt(dest, 1, type)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        /** Reads the fields back in any order; unknown field ids are skipped. */
        @JvmField
        val CREATOR: Parcelable.Creator<SelectionStrategy> = object : Parcelable.Creator<SelectionStrategy> {
            override fun createFromParcel(parcel: Parcel): SelectionStrategy {
                // end is where this object stops, and the loop reads field headers until the
                // position reaches it.
                val end = SafeParcelReader.validateObjectHeader(parcel)
                // A parcel without field 1 gives a type of 0.
                var type = 0
                while (parcel.dataPosition() < end) {
                    val header = SafeParcelReader.readHeader(parcel)
                    when (SafeParcelReader.getFieldId(header)) {
                        1 -> type = SafeParcelReader.readInt(parcel, header)
                        else -> SafeParcelReader.skipUnknownField(parcel, header)
                    }
                }
                // Checks that the fields ended exactly at end.
                SafeParcelReader.ensureAtEnd(parcel, end)
                return SelectionStrategy(type)
            }

            override fun newArray(size: Int): Array<SelectionStrategy?> = arrayOfNulls(size)
        }
    }
}
