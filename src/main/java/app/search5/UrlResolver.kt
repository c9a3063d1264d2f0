/*
 * Resolves a deep-link URL through a web service and returns its parameters as a map wrapped in
 * Result2. The response type chooses the path: HOMEPAGE and REDIRECT return small maps straight
 * away, while SEARCH, AD_DETAIL and other types are reshaped, wrapped under "data" and converted
 * by the search-result mapper. For SEARCH replies with experimental features off, the searched
 * city is first stored as a recent locality suggestion. A non-200 code, a REDIRECT without a url,
 * or a converted map that is not a success response all end as ErrorState, and cancellation is
 * rethrown.
 */
package app.search5

import api.urlresolver.UrlResolverApi
import app.config.AppConfig
import app.core.LocalitySuggestionRepo
import app.deeplink.model.UrlResolutionType
import app.logging2.Logger3
import app.messaging.compose.ComposerUtils
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import geo.locality.recent.LocalityRepository
import io.sentry.hints.i_2
import it.mivenia.android.data.network.ApiServerException
import it.mivenia.android.geo.city.domain.model.City
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocationBuilder
import java.util.concurrent.CancellationException
import search.mapping.SearchResultMapper

internal class UrlResolver(
    private val api: UrlResolverApi,
    private val store: SearchResultMapper,
    private val paramsMapper: i_2,
    private val suggestions: LocalitySuggestionRepo,
    private val flags: AppConfig,
) : resolver.UrlResolverRepository {

    override suspend fun resolve(url: String): Result2<Map<String, Any?>> {
        return try {
            Logger3.event("URLResolver", "Resolve url %s", url)

            val networkResponse = api.fetchResolvedUrl(url)
            val httpResponse = networkResponse.httpResponse
            val response = networkResponse.body
            // A missing body gives an empty params map, so later lookups return null instead of
            // failing; its type is then null and falls to the else branch.
            val params = response?.params ?: mapOf()
            // Any code other than 200 means the web service call failed.
            if (httpResponse.code != 200) {
                val apiError = networkResponse.toApiError()
                val exception = ApiServerException(apiError)
                Logger3.logFull("UrlResolverDataSourceImpl", apiError.toString(), exception)

                // Caught by the Throwable handler at the end, so the caller receives it as
                // ErrorState rather than as a thrown exception.
                throw exception
            }

            // Store the searched city as a recent locality suggestion.
            if (!flags.isExperimentalFeaturesEnabled && response?.type == UrlResolutionType.SEARCH) {
                val localityName = params["localityName"]
                if (localityName != null && params["c"] != null) {
                    // Without a "c" locality id no recent suggestion is stored.
                    val localityId = params["c"].toString()
                    val city = City().apply {
                        // A non-numeric id such as "12ab" makes toLong throw, which ends the whole
                        // resolution as ErrorState, not just the suggestion step.
                        idComune = localityId.toLong()
                        nome = localityName.toString()
                    }
                    val location = LocationBuilder(id = localityId).also {
                        it.formattedName = localityName.toString()
                        it.type = Location.Type.CITY
                    }.build()
                    (suggestions.localityRepository as LocalityRepository).storeSuggestion(
                        LocalitySearchSuggestion(
                            fullCityName = localityName.toString(),
                            city = city,
                            location = location
                        )
                    )
                }
            }

            // Clean params
            val parsed = when (response?.type) {

                UrlResolutionType.SEARCH ->
                    paramsMapper.buildSearchParams(params)

                // Returns at once, so the mapper is not called and no "url" or "searchId" keys are
                // added to the result.
                UrlResolutionType.HOMEPAGE ->
                    return Success(
                        mapOf(
                            "type" to UrlResolutionType.HOMEPAGE.toString(),
                            "url" to url
                        )
                    )

                // The safe call turns a missing "url" into null, so isNullOrEmpty rejects both an
                // absent and an empty redirect url.
                UrlResolutionType.REDIRECT ->
                    if (params["url"]?.toString().isNullOrEmpty())
                        throw Throwable("WebService error: REDIRECT with no redirect url")
                    else
                        return Success(
                            mapOf(
                                "type" to UrlResolutionType.REDIRECT.toString(),
                                "params" to params
                            )
                        )

                // Calling toString on a missing "id" produces the text "null", not a null value,
                // while the other keys keep whatever the raw params held.
                UrlResolutionType.AD_DETAIL -> mapOf(
                    "aid" to params["id"].toString(),
                    "rty" to params["adType"],
                    "search_id" to params["search_id"],
                    "push_id" to params["push_id"],
                    "timestamp" to params["timestamp"]
                )

                else -> params
            }

            // Parse with common wrapper
            val wrapped = mapOf(
                "type" to "${response?.type}",
                "params" to parsed
            )

            // The use block closes the mapper once conversion finishes. The returned map is
            // changed below, so it must be mutable.
            var map = store.use {
                it.convertWebServiceResponse(
                    mapOf("data" to wrapped)
                )
            }

            // Copies these keys from the cleaned params over whatever the converter produced, so
            // they survive conversion.
            parsed["searchId"]?.let { map["searchId"] = it }
            parsed["pushIds"]?.let { map["pushIds"] = it }

            if (!ComposerUtils.isSuccessResponse(map))
                // With errorDesc "bad", the message is "Error parsing URLResolver response - bad".
                // Without errorDesc, trimEnd drops the trailing space.
                throw Throwable(
                    "Error parsing URLResolver response ${map["errorDesc"]?.let { "- ${map["errorDesc"]}" }.orEmpty()}".trimEnd()
                )

            // Set last, so the input url replaces any "url" entry that the converter produced.
            map["url"] = url

            Success(map)
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not turned into an ErrorState result.
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }

}
