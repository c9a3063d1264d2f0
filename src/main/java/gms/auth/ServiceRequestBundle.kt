package gms.auth

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.parcel.AbstractSafeParcelable
import attachments.AttachmentItem
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import lorrirex.SwitchingParcelCreator

/**
 * What a remote service tells about a new connection: extra values, the capabilities it offers,
 * an index and the connection's reporting settings. Built empty and filled field by field;
 * written in the safe-parcel field layout, fields 1 to 4 in declaration order.
 */
class ServiceRequestBundle : AbstractSafeParcelable() {

    @JvmField
    var bundle: Bundle? = null

    @JvmField
    var items: Array<AttachmentItem?>? = null

    @JvmField
    var index: Int = 0

    @JvmField
    var config: IntArrayConfig? = null

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        bundle?.let { SafeParcelWriter.writeBundle(dest, 1, it, false) }
        // Null entries are written as empty slots, which the reader turns back into nulls.
        @Suppress("UNCHECKED_CAST")
        (items as Array<AttachmentItem>?)?.let { SafeParcelWriter.writeTypedArray(dest, 2, it, flags, false) }
        SafeParcelWriter.writeInt(dest, 3, index)
        config?.let { SafeParcelWriter.writeParcelable(dest, 4, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceRequestBundle> = SwitchingParcelCreator(7)
    }
}
