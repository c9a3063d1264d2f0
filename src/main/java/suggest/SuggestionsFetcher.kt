/*
 * Fetches locality suggestions for a text query. It posts the query as the form field "search" to
 * the autosuggest API, checks the response, and maps each returned item to a LocalityAutocomplete
 * on the Default dispatcher.
 */
package suggest

import app.api.AutosuggestApi
import app.common.CollectionUtils2
import app.core.ProfileHelper
import app.helpers.ApiClients
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import locality.model.LocalityAutocomplete

/**
 * Loads the autosuggest results for [query] and maps them to localities;
 * throws when the API reports an error.
 */
class SuggestionsFetcher constructor(
    private val service: ProfileHelper,
    private val query: String?
) {

    suspend fun fetch(): List<LocalityAutocomplete?> {
        val api = service.source as AutosuggestApi
        val response = api.fetchAutosuggestResults(ApiClients.buildFormBody(CollectionUtils2.mapOf("search" to query)))
        // Mapping happens only when the code is 0 and isSuccess is true; any other response skips
        // to the throw below.
        if(response.getCode() == 0 && response.isSuccess()){
            val repo = service.target
            return withContext(Dispatchers.Default) {
                // A null data list yields an empty list. The label joins city and region with a
                // bullet, so city "Rome" and region "Lazio" give "Rome • Lazio".
                response.getData()?.map { suggestionItem ->
                    LocalityAutocomplete(
                        id = suggestionItem.getId(), name = suggestionItem.getCityName(),
                        label = suggestionItem.getCityName() + " \u2022 " + suggestionItem.getRegion()
                    )
                } ?: emptyList<LocalityAutocomplete?>()
            }
        }
        // The message ends with whatever response.getError() returns, which may be null.
        throw Exception("Error when retrieving suggestion: " + response.getError())
    }

}
