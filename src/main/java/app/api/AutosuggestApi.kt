/*
 * Declares a suspending POST to the autosuggest service action that sends the given body with a
 * fixed call-id header and returns an ApiResponse holding a list of AutosuggestItem.
 */
package app.api

import autosuggest.AutosuggestItem
import httpapi.BodyParam
import httpapi.HeadersAnnotation
import httpapi.PostRequest
import it.mivenia.android.core.models.data.ApiResponse
import okhttp3.RequestBody

interface AutosuggestApi {
    @PostRequest("mobile.json?serviceAction=autosuggest")
    @HeadersAnnotation("X-Mockay-Call-Id: getAutosuggestResults")
    suspend fun fetchAutosuggestResults(@BodyParam requestBody: RequestBody): ApiResponse<List<AutosuggestItem>>
}
