package app.results

import android.os.Parcel
import android.os.Parcelable
import app.ui.model2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * A list of strings with the name it goes by, in the safe-parcel field layout 1 and 2 that
 * [ParcelCreator] kind 23 reads back.
 */
class NamedList(
    @JvmField val values: ArrayList<String>?,
    @JvmField val name: String?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // Null fields are left out; the reader then keeps null.
        values?.let { SafeParcelWriter.writeStringList(dest, 1, it, false) }
        name?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<NamedList> = ParcelCreator(23) as Parcelable.Creator<NamedList>
    }
}
