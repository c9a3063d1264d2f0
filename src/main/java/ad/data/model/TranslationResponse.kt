/*
 * Decodes a translation, taking the language from the "lang" key and the translated text from
 * "description".
 */
package ad.data.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because text has no backing field, it is never serialized.
 */
@Serializable
@SerialName("it.mivenia.android.ad.data.model.TranslationResponse")
data class TranslationResponse(
    @SerialName("lang")
    val language: String? = null,
    val description: String? = null
) {
    /** The translated text; same as [description]. */
    val text: String?
        get() = description
}
