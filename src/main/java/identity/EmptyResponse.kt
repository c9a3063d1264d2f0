/*
 * Writes an answer with no fields as a bare safe-parcel object header.
 */
package identity

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import fido.ext.TypedParcelCreator

/**
 * An answer of the identity credentials service that carries no fields.
 */
class EmptyResponse : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Beginning and finishing the header with nothing between them records an empty object.
        val header = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        /**
         * JvmField makes CREATOR the static field that Android's Parcel reads through.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<EmptyResponse> = TypedParcelCreator(25) as Parcelable.Creator<EmptyResponse>
    }
}
