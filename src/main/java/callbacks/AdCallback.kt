package callbacks

import ad.data.model.TranslationResponse
import ads.AdResult
import app.translation.TranslationData
import it.mivenia.android.ad.domain.model.Ad

/**
 * The step after an ad's translation request ([kind] 11, [repository] the ad repository, [ad] the
 * translated ad): gives the stream of the translation as [TranslationData]; a failed request (a
 * kotlin.Result failure) gives a stream that ends with its error. A missing translated description
 * falls back to the ad's own.
 */
class AdCallback(
    val kind: Int,
    val repository: Any,
    private val ad: Ad,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        if (value is Result<*>) {
            return Pm.h_2.b(value.exceptionOrNull() ?: IllegalStateException("No translation in $value"))
        }
        val response = value as TranslationResponse
        return AdResult.wrap(TranslationData(response.language, response.description ?: ad.description.orEmpty()))
    }
}
