/*
 * Parcels the sign-in answer: writeToParcel wraps field 1 in a safe-parcel header, and CREATOR
 * reads it back.
 */
package r6

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.parcel2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Answer to a sign-in request: the intent that shows the credential picker, in field 1.
 */
data class IntentHolder(@JvmField val pendingIntent: PendingIntent?) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // With no intent nothing is written between the header's start and finish, so the parcel
        // holds an empty object.
        pendingIntent?.let { SafeParcelWriter.writeParcelable(dest, 1, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntentHolder> = ParcelCreator(16) as Parcelable.Creator<IntentHolder>
    }
}
