package app.results

import android.os.Parcel
import android.os.Parcelable
import app.ui.model2.ParcelCreator
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter
import gms.auth.ResolveAccountResponse

/**
 * A sign-in reply: its version, the connection result, and the account resolution when there is
 * one, in the safe-parcel field layout 1, 2 and 3 that [ParcelCreator] kind 24 reads back.
 */
class ResultRecord(
    @JvmField val version: Int,
    @JvmField val connectionResult: ConnectionResult?,
    @JvmField val resolveAccountResponse: ResolveAccountResponse?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val start = SafeParcelWriter.beginObjectHeader(dest)
        SafeParcelWriter.writeInt(dest, 1, version)
        // Null fields are left out; the reader then keeps null.
        connectionResult?.let { SafeParcelWriter.writeParcelable(dest, 2, it, flags, false) }
        resolveAccountResponse?.let { SafeParcelWriter.writeParcelable(dest, 3, it, flags, false) }
        SafeParcelWriter.finishObjectHeader(dest, start)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ResultRecord> = ParcelCreator(24) as Parcelable.Creator<ResultRecord>
    }
}
