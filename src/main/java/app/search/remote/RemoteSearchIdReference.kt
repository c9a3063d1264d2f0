/*
 * Singleton property reference that hands every KProperty1 member to
 * SaveSearchResponse::remoteSearchId.
 */
package app.search.remote

import kotlin.reflect.KProperty1
import search.data.models.SaveSearchResponse

internal object RemoteSearchIdReference : KProperty1<SaveSearchResponse, String> by SaveSearchResponse::remoteSearchId
