/*
 * Parcels one request Bundle as field 1, wrapped by the T1_2.L and T1_2.N calls, with L's returned
 * start passed to N. The flags argument is unused.
 */
package app.parcel.bundles

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.parcel3.ParcelableFactory
import com.google.android.gms.internal.measurement.T1_2
import kotlin.jvm.JvmField

class BundleParcelB(
    @JvmField val requestBundle: Bundle,
) : AbstractSafeParcelable() {
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        val start = T1_2.L(dest, 20293)
        T1_2.A(dest, 1, requestBundle)
        T1_2.N(dest, start)
    }

    companion object {
        /**
         * Static CREATOR for Parcelable, built from ParcelableFactory(2) rather than the 1 used by
         * BundleParcelA.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BundleParcelB> =
            ParcelableFactory(2) as Parcelable.Creator<BundleParcelB>
    }
}
