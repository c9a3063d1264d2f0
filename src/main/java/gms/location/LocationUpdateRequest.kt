package gms.location

import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.pages.ParcelCreator
import app.parcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * A request to start or stop location updates: the [operation] (1 starts them), the request
 * with its options, the listener binder, the callback binder, the [pendingIntent] used instead
 * of a listener, the binder of the provider's own callback, and the listener's [tag]. Written in
 * the safe-parcel field layout: 1 operation, 2 request, 3 listener, 4 pending intent, 5
 * callback, 6 provider callback, 8 tag.
 */
class LocationUpdateRequest(
    @JvmField val operation: Int,
    @JvmField val request: LocationRequestParams?,
    @JvmField val listener: IBinder?,
    @JvmField val callback: IBinder?,
    @JvmField val pendingIntent: PendingIntent?,
    @JvmField val providerCallback: IBinder?,
    @JvmField val tag: String?
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeInt(dest, 1, operation)
        request?.let { SafeParcelWriter.writeParcelable(dest, 2, it, flags, false) }
        listener?.let { SafeParcelWriter.writeIBinder(dest, 3, it, false) }
        pendingIntent?.let { SafeParcelWriter.writeParcelable(dest, 4, it, flags, false) }
        callback?.let { SafeParcelWriter.writeIBinder(dest, 5, it, false) }
        providerCallback?.let { SafeParcelWriter.writeIBinder(dest, 6, it, false) }
        tag?.let { SafeParcelWriter.writeString(dest, 8, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<LocationUpdateRequest> = ParcelCreator(5) as Parcelable.Creator<LocationUpdateRequest>
    }
}
