/*
 * Writes a credential's type and data bundle into a Parcel in the safe-parcel layout, inside an
 * object header. Reading goes through the shared typed creator.
 */
package identity

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import fido.ext.TypedParcelCreator

/**
 * A credential the identity credentials service hands back: its type (field 1) and its data
 * (field 2, a bundle).
 */
class CredentialBundle(val data: Bundle?, val type: String?) : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The returned header position lets finishObjectHeader go back and write the object's
        // total length.
        val header = SafeParcelWriter.beginObjectHeader(dest)
        // A null type or bundle is skipped, so that field is absent from the parcel.
        type?.let { SafeParcelWriter.writeString(dest, 1, it, false) }
        data?.let { SafeParcelWriter.writeBundle(dest, 2, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android's Parcel looks up when reading.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<CredentialBundle> = TypedParcelCreator(18) as Parcelable.Creator<CredentialBundle>
    }
}
