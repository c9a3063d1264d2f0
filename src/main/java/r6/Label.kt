/*
 * Parcels a saved password: writeToParcel wraps the two strings in a safe-parcel header, and
 * CREATOR reads them back.
 */
package r6

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.parcel2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * A saved password: the account id in field 1 and the password in field 2.
 */
data class Label(
    @JvmField val id: String?,
    @JvmField val password: String?
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // The id and the password are each written only when not null, so a Label with both null
        // parcels as an empty object.
        id?.let { SafeParcelWriter.writeString(dest, 1, it, false) }
        password?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Label> = ParcelCreator(25) as Parcelable.Creator<Label>
    }
}
