package gms.auth

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import lorrirex.SwitchingParcelCreator

/**
 * A result code with its optional message, written in the safe-parcel field layout: field 1 is
 * the code, field 2 the message.
 */
class ActionItem(
    @JvmField val code: Int,
    @JvmField val message: String?,
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeInt(dest, 1, code)
        message?.let { SafeParcelWriter.writeString(dest, 2, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActionItem> = SwitchingParcelCreator(1)
    }
}
