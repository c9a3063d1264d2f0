/*
 * Writes a safe-parcel object with no fields: only the header, begun and then finished at once.
 */
package identity

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import fido.ext.TypedParcelCreator

/**
 * A request of the identity credentials service that carries no fields.
 */
class EmptyRequest : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The header is still written, so the parcel holds a well-formed object of zero length.
        val header = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        /**
         * A static CREATOR field, as Android requires of every Parcelable.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<EmptyRequest> = TypedParcelCreator(24) as Parcelable.Creator<EmptyRequest>
    }
}
