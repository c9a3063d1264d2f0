package gms.auth

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import lorrirex.SwitchingParcelCreator

/**
 * The reporting settings of one connection: the parent [FlagsConfig], two on/off flags, the
 * allowed and the refused method keys and a limit. Written in the safe-parcel field layout,
 * fields 1 to 6 in constructor order.
 */
class IntArrayConfig(
    @JvmField val parentTile: FlagsConfig?,
    @JvmField val isEastWest: Boolean,
    @JvmField val isNorthSouth: Boolean,
    @JvmField val crops: IntArray?,
    @JvmField val rowSpacingMode: Int,
    @JvmField val mtx: IntArray?,
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        parentTile?.let { SafeParcelWriter.writeParcelable(dest, 1, it, flags, false) }
        SafeParcelWriter.writeBoolean(dest, 2, isEastWest)
        SafeParcelWriter.writeBoolean(dest, 3, isNorthSouth)
        crops?.let { SafeParcelWriter.writeIntArray(dest, 4, it, false) }
        SafeParcelWriter.writeInt(dest, 5, rowSpacingMode)
        mtx?.let { SafeParcelWriter.writeIntArray(dest, 6, it, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IntArrayConfig> = SwitchingParcelCreator(8)
    }
}
