package autosuggest

import it.mivenia.android.annotations.minification.KeepGsonModel

/**
 * One locality suggested by the autosuggest service, read from its JSON by field name.
 */
@KeepGsonModel
class AutosuggestItem(
    private val id: String,
    private val cityName: String,
    private val region: String?
) {
    fun getId(): String = id

    fun getCityName(): String = cityName

    fun getRegion(): String? = region
}
