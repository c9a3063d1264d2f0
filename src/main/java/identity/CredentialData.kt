/*
 * Writes the picked credential into a Parcel as field 1 of a safe-parcel object. The credential is
 * nested as a parcelable, and a null credential leaves the field absent.
 */
package identity

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import fido.ext.TypedParcelCreator

/**
 * The answer to a get-credential request: the credential picked (field 1, null when none).
 */
class CredentialData(val credential: CredentialBundle?) : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val header = SafeParcelWriter.beginObjectHeader(dest)
        // The flags are passed on so the nested CredentialBundle writes itself with the same
        // parcel flags.
        credential?.let { SafeParcelWriter.writeParcelable(dest, 1, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        /**
         * A static CREATOR field, which Android requires of every Parcelable.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CredentialData> = TypedParcelCreator(21) as Parcelable.Creator<CredentialData>
    }
}
