package r6

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.parcel2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * A request for the sign-in intent: server client id, theme, hosted domain filter, whether a
 * verified phone number is wanted, session id and nonce. The field ids do not follow the
 * constructor order: 1 server client id, 2 hosted domain, 3 session id, 4 nonce, 5 phone flag,
 * 6 theme.
 */
data class Detail(
    @JvmField val serverClientId: String?,
    @JvmField val theme: Int,
    @JvmField val hostedDomainFilter: String?,
    @JvmField val requestVerifiedPhoneNumber: Boolean,
    @JvmField val sessionId: String?,
    @JvmField val nonce: String?
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        serverClientId?.let { SafeParcelWriter.writeString(dest, 1, it, false) }
        hostedDomainFilter?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        sessionId?.let { SafeParcelWriter.writeString(dest, 3, it, false) }
        nonce?.let { SafeParcelWriter.writeString(dest, 4, it, false) }
        SafeParcelWriter.writeBoolean(dest, 5, requestVerifiedPhoneNumber)
        SafeParcelWriter.writeInt(dest, 6, theme)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Detail> = ParcelCreator(17) as Parcelable.Creator<Detail>
    }
}
