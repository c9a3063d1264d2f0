package gms.auth

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import lorrirex.SwitchingParcelCreator

/**
 * A batch of [ProgressRecord]s reported together, tagged with the configuration version
 * [index] they were collected under; written in the safe-parcel field layout.
 */
class ItemList(
    @JvmField val index: Int,
    @JvmField val records: List<ProgressRecord>?,
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeInt(dest, 1, index)
        records?.let { SafeParcelWriter.writeTypedList(dest, 2, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemList> = SwitchingParcelCreator(2)
    }
}
