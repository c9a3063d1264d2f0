package app.registration2

import it.mivenia.android.countrycodes.domain.model.CountryCode

/** The country's dial code, such as "+39": the value a phone number is prefixed with. */
val CountryCode.dialCode: String get() = value
