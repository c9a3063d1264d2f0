/*
 * Holds a text field's value and error flag, parceled as a string and then an int where 1 means
 * true.
 */
package app.advertiser

import android.os.Parcel
import android.os.Parcelable

data class TextFieldUiState(
    val value: String = "",
    val isError: Boolean = false
) : Parcelable {

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeInt(if (isError) 1 else 0)
    }

    public companion object {
        /**
         * Reading back goes through ParcelCreator index 2, which expects this same field order.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<TextFieldUiState> = ParcelCreator(2) as Parcelable.Creator<TextFieldUiState>
    }
}
