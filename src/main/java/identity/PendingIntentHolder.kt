/*
 * Writes the pending intent of the credential picker as field 1 of a safe-parcel object. The
 * intent is nested as a parcelable, and a null intent leaves the field out.
 */
package identity

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import fido.ext.TypedParcelCreator

/**
 * The pending intent that shows the credential picker for a get-credential request (field 1).
 */
class PendingIntentHolder(val pendingIntent: PendingIntent?) : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val header = SafeParcelWriter.beginObjectHeader(dest)
        // The flags are passed on to the PendingIntent's own parcel writing, and a null intent is
        // skipped.
        pendingIntent?.let { SafeParcelWriter.writeParcelable(dest, 1, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field Android's Parcel needs to read this class.
         */
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<PendingIntentHolder> = TypedParcelCreator(22) as Parcelable.Creator<PendingIntentHolder>
    }
}
