package it.mivenia.android.countrycodes.domain.model

import android.os.Parcelable
import it.mivenia.android.annotations.minification.KeepGsonModel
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
) : Parcelable
