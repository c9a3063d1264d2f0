/*
 * Bundles a web services query with an optional status and note and a last view timestamp.
 */
package app.bookmark.sync

import app.dto.WebServicesQuery

data class LocalChanges(
    val webServicesQuery: WebServicesQuery,
    val status: Int?,
    val note: String?,
    val lastViewTimestamp: String,
)
