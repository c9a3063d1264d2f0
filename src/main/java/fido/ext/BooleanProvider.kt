package fido.ext

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * The FIDO AppID extension of a FIDO2 request: the U2F application id (field 2) that a legacy
 * security key registered the credential under, null when absent.
 */
class BooleanProvider(val appId: String?) : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val header = SafeParcelWriter.beginObjectHeader(dest)
        appId?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<BooleanProvider> = TypedParcelCreator(14) as Parcelable.Creator<BooleanProvider>
    }
}
