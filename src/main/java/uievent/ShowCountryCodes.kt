package uievent

import it.mivenia.android.countrycodes.domain.model.CountryCode

/**
 * The country code picker opens with [codes], [selectedCode] checked.
 */
data class ShowCountryCodes(
    val codes: List<CountryCode>,
    val selectedCode: CountryCode
) : UiEvent
