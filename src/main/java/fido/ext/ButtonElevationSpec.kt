/*
 * Writes the caBLE extension of a FIDO2 request as a safe-parcel object, and reads it back through
 * the typed creator built with kind 11.
 */
package fido.ext

import android.os.Parcel
import android.os.Parcelable
import app.parcel.BaseSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/** The caBLE extension of a FIDO2 request: its pairings (field 1, a list, null when absent). */
class ButtonElevationSpec(val cableData: List<ObserveMapStateJob>?) : BaseSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val header = SafeParcelWriter.beginObjectHeader(dest)
        // A null list writes no field 1, so it reads back absent, not empty.
        cableData?.let { SafeParcelWriter.writeTypedList(dest, 1, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, header)
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ButtonElevationSpec> = TypedParcelCreator(11) as Parcelable.Creator<ButtonElevationSpec>
    }
}
