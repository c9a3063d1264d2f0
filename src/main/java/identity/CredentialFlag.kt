/*
 * Writes one boolean as field 1 of a safe-parcel object, between the begin and finish of the
 * header.
 */
package identity

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import fido.ext.TypedParcelCreator

/**
 * A yes/no answer of the identity credentials service (field 1).
 */
class CredentialFlag(val value: Boolean) : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val header = SafeParcelWriter.beginObjectHeader(dest)
        // Unlike its nullable siblings, this field is written every time, false included.
        SafeParcelWriter.writeBoolean(dest, 1, value)
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        /**
         * A static CREATOR field, cast from the shared typed creator.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CredentialFlag> = TypedParcelCreator(17) as Parcelable.Creator<CredentialFlag>
    }
}
