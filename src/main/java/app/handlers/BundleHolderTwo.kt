/*
 * Carries the event parameters of EntryRecord as a framed safe-parcel object whose only field
 * holds the bundle, with the reading side handed to the shared ParcelCreator.
 */
package app.handlers

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.ui.model2.ParcelCreator
import com.google.android.gms.internal.measurement.SafeParcelWriter
import com.google.android.gms.internal.measurement.T1_2

/**
 * A bundle sent across processes in the safe-parcel layout, as field 2; ParcelCreator(11)
 * reads it back.
 */
class BundleHolderTwo(@JvmField val bundle: Bundle?) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The returned start offset must reach endObject so the object frame closes around the
        // bundle field.
        val start = SafeParcelWriter.beginObject(dest, 20293)
        // Field id 2 differs from BundleHolder's 1; the kind-11 reader expects it here.
        T1_2.A(dest, 2, bundle)
        SafeParcelWriter.endObject(dest, start)
    }

    companion object {
        /**
         * ParcelCreator serves several record types, so its creator is cast to this type.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<BundleHolderTwo> = ParcelCreator(11) as Parcelable.Creator<BundleHolderTwo>
    }
}
