package it.mivenia.android.countrycodes.domain.model

import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * label is var, so it can change after creation while value and isoCode cannot.
 */
@KeepGsonModel
@Parcelize
data class CountryCode(
    val value: String,
    val isoCode: String,
    var label: String
) : Parcelable {

    /**
     * How often this country's prefix is chosen, as the bundled list gives it ("popularity"); 0
     * when the list has none. Higher comes first in the phone prefix list.
     */
    @IgnoredOnParcel
    @SerializedName("popularity")
    var timesChosen: Int = 0
}
