package r6

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.parcel2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Passkey request given as JSON: the request text and whether it may be used. Field 1 is the
 * flag and field 2 the text, the reverse of the constructor order.
 */
data class Tag(
    @JvmField val requestJson: String?,
    @JvmField val isSupported: Boolean
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBoolean(dest, 1, isSupported)
        requestJson?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = ParcelCreator(19) as Parcelable.Creator<Tag>
    }
}
