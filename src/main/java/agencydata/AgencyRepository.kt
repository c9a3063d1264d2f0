package agencydata

import agency.AgencyApi
import core.AppDispatchers

/**
 * The agencies of the results: fetched with [agencyApi] (through [apiClient]), marked with the
 * user's saved ones of [favoritesRepository] and kept in [database], with the work on
 * [dispatchers].
 */
class AgencyRepository(
    val agencyApi: AgencyApi,
    val favoritesRepository: Any?,
    val database: Any?,
    val apiClient: Any?,
    val dispatchers: AppDispatchers,
)
