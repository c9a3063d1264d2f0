package gms.auth

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import lorrirex.SwitchingParcelCreator

/**
 * The reporting settings sent by the service: the configuration type, two on/off flags and two
 * limits. Written in the safe-parcel field layout: 1 the type, 2 and 3 the flags, 4 and 5 the
 * limits.
 */
class FlagsConfig(
    @JvmField val configurationType: Int,
    @JvmField val completionType: Int,
    @JvmField val requiredPage: Int,
    @JvmField val wasDroppedAfter: Boolean,
    @JvmField val num: Boolean,
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeInt(dest, 1, configurationType)
        SafeParcelWriter.writeBoolean(dest, 2, wasDroppedAfter)
        SafeParcelWriter.writeBoolean(dest, 3, num)
        SafeParcelWriter.writeInt(dest, 4, completionType)
        SafeParcelWriter.writeInt(dest, 5, requiredPage)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FlagsConfig> = SwitchingParcelCreator(6)
    }
}
