package fido.ext

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * The device public key extension of a FIDO2 request. It carries no value of its own: its
 * presence asks for the device key, so it parcels as an empty object.
 */
class HostActivity : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest))
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<HostActivity> = TypedParcelCreator(12) as Parcelable.Creator<HostActivity>
    }
}
