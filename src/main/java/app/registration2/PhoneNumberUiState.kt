/*
 * Holds the phone step's selected country and typed number as a Parcelable value, so it can be
 * kept in saved state. Equality, hash and text all cover both fields, and PhoneStateCreator reads
 * back the parcel layout written here.
 */
package app.registration2

import android.os.Parcel
import android.os.Parcelable
import androidx.fragment.app.N0_2
import it.mivenia.android.countrycodes.domain.model.CountryCode
import sensor.BundleUtils

class PhoneNumberUiState(
    val country: CountryCode? = null,
    val value: String? = null
) : Parcelable {

    /**
     * Null unless a country is set and the number passes BundleUtils.hasText; otherwise it is
     * built from the dial code and the number.
     */
    val fullNumber: String? get() {
        val code = country
        val num = value
        return if (code != null && BundleUtils.hasText(num)) N0_2.h(code.dialCode, num)
        else null
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PhoneNumberUiState) return false

        if (country != other.country) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = 0
        result = 31 * result + (country?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PhoneNumberUiState(country=$country, value=$value)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val code = country
        // A flag comes before the country: 0 for null, or 1 followed by the country's own fields;
        // PhoneStateCreator reads them in the same order.
        if (code == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            code.writeToParcel(dest, flags)
        }
        dest.writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneNumberUiState> = PhoneStateCreator()
    }
}
