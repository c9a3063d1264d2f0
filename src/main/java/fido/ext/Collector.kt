package fido.ext

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * The extensions of a FIDO2 request, each in its own field from 2 to 13: AppID, caBLE, user
 * verification method, a flag extension, session id, silent verification, device public key,
 * tunnel server id, third-party payment, binary inputs, simple transaction authorization and
 * hmac-secret. An absent extension stays null and is left out of the parcel.
 */
class Collector(
    val fidoAppId: BooleanProvider?,
    val cable: ButtonElevationSpec?,
    val userVerificationMethod: ContactAgencyFragment?,
    val flag: EmailInput?,
    val sessionId: FeatureSource?,
    val silentVerification: LoadRenveLioContinuation?,
    val devicePublicKey: HostActivity?,
    val tunnelServerId: HideResults?,
    val thirdPartyPayment: ErrorMessage?,
    val binaryInputs: CountSearchContinuation?,
    val txAuthSimple: BackNavigationState?,
    val hmacSecret: HmacSecretExtension?) : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val header = SafeParcelWriter.beginObjectHeader(dest)
        fidoAppId?.let { SafeParcelWriter.writeParcelable(dest, 2, it, flags, false) }
        cable?.let { SafeParcelWriter.writeParcelable(dest, 3, it, flags, false) }
        userVerificationMethod?.let { SafeParcelWriter.writeParcelable(dest, 4, it, flags, false) }
        flag?.let { SafeParcelWriter.writeParcelable(dest, 5, it, flags, false) }
        sessionId?.let { SafeParcelWriter.writeParcelable(dest, 6, it, flags, false) }
        silentVerification?.let { SafeParcelWriter.writeParcelable(dest, 7, it, flags, false) }
        devicePublicKey?.let { SafeParcelWriter.writeParcelable(dest, 8, it, flags, false) }
        tunnelServerId?.let { SafeParcelWriter.writeParcelable(dest, 9, it, flags, false) }
        thirdPartyPayment?.let { SafeParcelWriter.writeParcelable(dest, 10, it, flags, false) }
        binaryInputs?.let { SafeParcelWriter.writeParcelable(dest, 11, it, flags, false) }
        txAuthSimple?.let { SafeParcelWriter.writeParcelable(dest, 12, it, flags, false) }
        hmacSecret?.let { SafeParcelWriter.writeParcelable(dest, 13, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<Collector> = TypedParcelCreator(1) as Parcelable.Creator<Collector>
    }
}
