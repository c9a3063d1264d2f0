package fido.ext

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * One caBLE (cloud-assisted Bluetooth) pairing of a FIDO2 request: the protocol version
 * (field 1), then the client EID, the authenticator EID and the session pre-key (fields 2 to 4).
 */
class ObserveMapStateJob(
    val version: Long,
    val clientEid: ByteArray?,
    val authenticatorEid: ByteArray?,
    val sessionPreKey: ByteArray?) : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val header = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeLong(dest, 1, version)
        clientEid?.let { SafeParcelWriter.writeByteArray(dest, 2, it, false) }
        authenticatorEid?.let { SafeParcelWriter.writeByteArray(dest, 3, it, false) }
        sessionPreKey?.let { SafeParcelWriter.writeByteArray(dest, 4, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ObserveMapStateJob> = TypedParcelCreator(10) as Parcelable.Creator<ObserveMapStateJob>
    }
}
