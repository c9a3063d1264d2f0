/*
 * Parcels the save-password answer: one optional intent goes in field 1 between the header's start
 * and finish, and CREATOR reads it back.
 */
package r6

import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import app.parcel2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * Answer to a save-password request: the intent that asks the user to save it, in field 1.
 */
data class IntentWrapper(@JvmField val pendingIntent: PendingIntent?) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        // A null intent leaves field 1 out entirely, so the object is written with no fields.
        pendingIntent?.let { SafeParcelWriter.writeParcelable(dest, 1, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IntentWrapper> = ParcelCreator(23) as Parcelable.Creator<IntentWrapper>
    }
}
