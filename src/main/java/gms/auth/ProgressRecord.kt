package gms.auth

import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import lorrirex.SwitchingParcelCreator

/**
 * One timed call to a remote service: what was called, how it ended, when it started and
 * finished and who called it. Written in the safe-parcel field layout, fields 1 to 9 in
 * constructor order; [read] is -1 when no value was recorded.
 */
class ProgressRecord(
    @JvmField val progress: Int,
    @JvmField val max: Int,
    @JvmField val bounds: Int,
    @JvmField val minIntervalTime: Long,
    @JvmField val activeTime: Long,
    @JvmField val tag: String?,
    @JvmField val lastSetTag: String?,
    @JvmField val version: Int,
    @JvmField val read: Int,
) : AbstractSafeParcelable() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeInt(dest, 1, progress)
        SafeParcelWriter.writeInt(dest, 2, max)
        SafeParcelWriter.writeInt(dest, 3, bounds)
        SafeParcelWriter.writeLong(dest, 4, minIntervalTime)
        SafeParcelWriter.writeLong(dest, 5, activeTime)
        tag?.let { SafeParcelWriter.writeString(dest, 6, it, false) }
        lastSetTag?.let { SafeParcelWriter.writeString(dest, 7, it, false) }
        SafeParcelWriter.writeInt(dest, 8, version)
        SafeParcelWriter.writeInt(dest, 9, read)
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProgressRecord> = SwitchingParcelCreator(3)
    }
}
