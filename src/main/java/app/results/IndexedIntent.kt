package app.results

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import app.ui.model2.ParcelCreator
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter

/**
 * An intent with the two numbers it is filed under (a version and a request code, for example),
 * in the safe-parcel field layout 1, 2 and 3 that [ParcelCreator] kind 22 reads back.
 */
class IndexedIntent(
    @JvmField val first: Int,
    @JvmField val second: Int,
    @JvmField val intent: Intent?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeInt(dest, 1, first)
        SafeParcelWriter.writeInt(dest, 2, second)
        // A null intent is left out; the reader then keeps null.
        intent?.let { SafeParcelWriter.writeParcelable(dest, 3, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<IndexedIntent> = ParcelCreator(22) as Parcelable.Creator<IndexedIntent>
    }
}
