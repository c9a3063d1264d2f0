package r6

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.parcel2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Password part of a sign-in request: whether saved passwords may be offered. Written in the
 * safe-parcel field layout, field 1.
 */
class Toggle(@JvmField val isSupported: Boolean) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeBoolean(dest, 1, isSupported)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    override fun equals(other: Any?): Boolean = other is Toggle && other.isSupported == isSupported

    override fun hashCode(): Int = isSupported.hashCode()

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Toggle> = ParcelCreator(21) as Parcelable.Creator<Toggle>
    }
}
