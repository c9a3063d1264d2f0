package gms.location

import android.os.Parcel
import android.os.Parcelable
import app.pages.ParcelCreator
import app.parcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import com.google.android.gms.location.LocationRequest
import gms.auth.ActionItem

/**
 * A location request with the options the service adds to it: the [request], the [clients] it
 * is made for, whether it is hidden from app-ops, whether only a coarse location is given,
 * whether background throttling is skipped, whether the location settings are ignored, and the
 * oldest age in milliseconds a cached location may have ([Long.MAX_VALUE] when any age goes).
 * Written in the safe-parcel field layout: 1, 5, 8, 9, 11, 12 and 14.
 */
class LocationRequestParams(
    @JvmField val request: LocationRequest?,
    @JvmField val clients: List<ActionItem?>?,
    @JvmField val hideFromAppOps: Boolean,
    @JvmField val forceCoarseLocation: Boolean,
    @JvmField val exemptFromBackgroundThrottle: Boolean,
    @JvmField val locationSettingsIgnored: Boolean,
    @JvmField val maxLocationAgeMillis: Long
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        request?.let { SafeParcelWriter.writeParcelable(dest, 1, it, flags, false) }
        clients?.let { SafeParcelWriter.writeTypedList(dest, 5, it.filterNotNull(), false) }
        SafeParcelWriter.writeBoolean(dest, 8, hideFromAppOps)
        SafeParcelWriter.writeBoolean(dest, 9, forceCoarseLocation)
        SafeParcelWriter.writeBoolean(dest, 11, exemptFromBackgroundThrottle)
        SafeParcelWriter.writeBoolean(dest, 12, locationSettingsIgnored)
        SafeParcelWriter.writeLong(dest, 14, maxLocationAgeMillis)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LocationRequestParams> = ParcelCreator(4) as Parcelable.Creator<LocationRequestParams>
    }
}
