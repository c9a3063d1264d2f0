/*
 * Parcels a save-password request, nesting the Label as a parcelable in field 1 with the session
 * id and theme after it, and CREATOR reads it back.
 */
package r6

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.parcel2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * A request to save a password: the [Label] to save, the session id and the theme, in fields 1
 * to 3.
 */
data class Wrapper(
    @JvmField val password: Label?,
    @JvmField val sessionId: String?,
    @JvmField val theme: Int
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // The Label writes its own header inside this one, and a null Label leaves field 1 out.
        password?.let { SafeParcelWriter.writeParcelable(dest, 1, it, flags, false) }
        sessionId?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        // The theme is an Int, so it is always written, 0 included.
        SafeParcelWriter.writeInt(dest, 3, theme)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Wrapper> = ParcelCreator(22) as Parcelable.Creator<Wrapper>
    }
}
