/*
 * Holds a phone field's optional country code, typed number and error flag. It parcels them for
 * ParcelCreator index 1 and can join the code and number into one string.
 */
package app.advertiser

import android.os.Parcel
import android.os.Parcelable
import it.mivenia.android.countrycodes.domain.model.CountryCode

data class PhoneNumberUiState(
    val country: CountryCode? = null,
    val value: String = "",
    val isError: Boolean = false
) : Parcelable {

    /**
     * The country value goes first with no separator, so "+39" and "123" give "+39123"; with a
     * null country the result is just the number.
     */
    fun getFullNumber(): String {
        return buildString { append(country?.value.orEmpty()); append(value) }
    }

    public override fun describeContents(): Int {
        return 0
    }

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        // A 0 or 1 marker precedes the country so the reader knows whether to read one.
        if (country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            country.writeToParcel(dest, flags)
        }
        dest.writeString(value)
        dest.writeInt(if (isError) 1 else 0)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PhoneNumberUiState> = ParcelCreator(1) as Parcelable.Creator<PhoneNumberUiState>
    }
}
