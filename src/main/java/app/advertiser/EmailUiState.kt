/*
 * Holds the email field's text, error flag and enabled flag, and parcels them as a string followed
 * by two ints, where 1 means true.
 */
package app.advertiser

import android.os.Parcel
import android.os.Parcelable

data class EmailUiState(
    val value: String = "",
    val isError: Boolean = false,
    val isEnabled: Boolean = false
) : Parcelable {

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeInt(if (isError) 1 else 0)
        dest.writeInt(if (isEnabled) 1 else 0)
    }

    public companion object {
        /**
         * Delegates to ParcelCreator with index 0, which reads the three values back in the same
         * order.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<EmailUiState> = ParcelCreator(0) as Parcelable.Creator<EmailUiState>
    }
}
