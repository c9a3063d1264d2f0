/*
 * Agency query values: ids, an untyped filter map and ordering, all nullable.
 */
package app.agency.model

data class AgencySearch(
    val agencyId: String?,
    val courtId: String?,
    val filters: Map<*, *>?,
    val orderField: String?,
    val orderDirection: String?
)
