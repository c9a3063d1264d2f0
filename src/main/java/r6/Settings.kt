package r6

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.parcel2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * A sign-in request: the password, account-token, passkey and passkey-JSON parts, the session
 * id, whether one credential may be picked without asking, the theme, and whether only
 * credentials at hand on the device may be offered. Fields 1 to 8 follow the constructor order.
 */
data class Settings(
    @JvmField val passwordOptions: Toggle?,
    @JvmField val tokenOptions: ListingFilter?,
    @JvmField val sessionId: String?,
    @JvmField val autoSelectEnabled: Boolean,
    @JvmField val theme: Int,
    @JvmField val passkeyOptions: Payload?,
    @JvmField val passkeyJsonOptions: Tag?,
    @JvmField val preferImmediatelyAvailable: Boolean
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        passwordOptions?.let { SafeParcelWriter.writeParcelable(dest, 1, it, flags, false) }
        tokenOptions?.let { SafeParcelWriter.writeParcelable(dest, 2, it, flags, false) }
        sessionId?.let { SafeParcelWriter.writeString(dest, 3, it, false) }
        SafeParcelWriter.writeBoolean(dest, 4, autoSelectEnabled)
        SafeParcelWriter.writeInt(dest, 5, theme)
        passkeyOptions?.let { SafeParcelWriter.writeParcelable(dest, 6, it, flags, false) }
        passkeyJsonOptions?.let { SafeParcelWriter.writeParcelable(dest, 7, it, flags, false) }
        SafeParcelWriter.writeBoolean(dest, 8, preferImmediatelyAvailable)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Settings> = ParcelCreator(15) as Parcelable.Creator<Settings>
    }
}
