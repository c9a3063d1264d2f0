package gms.location

import android.app.PendingIntent
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import app.pages.ParcelCreator
import app.parcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * A request to the location service to add or remove a listener: the [operation], the listener
 * and callback binders, or a [pendingIntent] instead of them, and the listener's [tag]. Written
 * in the safe-parcel field layout (fields 1 to 4, then 6 for the tag).
 */
class BinderIntentRequest(
    @JvmField val operation: Int,
    @JvmField val listener: IBinder?,
    @JvmField val callback: IBinder?,
    @JvmField val pendingIntent: PendingIntent?,
    @JvmField val tag: String?
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeInt(dest, 1, operation)
        listener?.let { SafeParcelWriter.writeIBinder(dest, 2, it, false) }
        callback?.let { SafeParcelWriter.writeIBinder(dest, 3, it, false) }
        pendingIntent?.let { SafeParcelWriter.writeParcelable(dest, 4, it, flags, false) }
        tag?.let { SafeParcelWriter.writeString(dest, 6, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BinderIntentRequest> = ParcelCreator(3) as Parcelable.Creator<BinderIntentRequest>
    }
}
