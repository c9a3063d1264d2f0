/*
 * Produces a new Search by loading an existing one into a filters builder, applying the given
 * params, and reading back a parsed search for the current user. The builder sits inside use, so
 * it is closed on return or throw. The result gets status 2, a name, an optional zone id and the
 * original location ref, and must pass the builder's launch check.
 */
package search.usecase

import app.concurrency.hasStatusFour
import app.core.MultiPurposeHelper
import app.support.value
import it.mivenia.android.search.data.entity.Search
import sensor.isNotNullOrBlank
import ui.filters.FiltersParams

class CopySearchUseCase(
    private val useCase: MultiPurposeHelper,
    private val originalSearch: Search,
    private val params: FiltersParams,
    private val name: String,
) {

    suspend operator fun invoke(): Search {
        // Search builder
        val builder = useCase.createFiltersBuilder()
        builder.use {
            builder.loadSearch(originalSearch)

            // Check if we have to apply the search as new or apply the filters values
            with(params) {
                // When neither value is set, only the uri is applied. Otherwise both values go
                // along with it, even if one of them is null.
                if (spatialCriteriaCount == null && callAdsPrompt == null) {
                    builder.applyFilters(uri)
                } else {
                    builder.applyFilterWithValues(uri, spatialCriteriaCount, callAdsPrompt)
                }
            }

            val userId = useCase.fetchUserId().value.id!!
            val newSearch = builder.getParsedSearch(userId)?.run {
                status = 2
                // The new search keeps the original's name when hasStatusFour is true, and
                // otherwise gets a label computed for itself.
                name = if (originalSearch.hasStatusFour()) {
                    originalSearch.name
                } else {
                    useCase.getLastViewLabel(this)
                }
                if (this@CopySearchUseCase.name.isNotNullOrBlank()) {
                    zoneId = this@CopySearchUseCase.name
                }
                locationRef = originalSearch.locationRef
                markLoaded()

                val check = builder.getLaunchCheck()
                // A failed launch check throws with its reason, and a null parsed search throws
                // below.
                if (!check.isValid) {
                    throw IllegalStateException(check.reason)
                }
                return@run this
            }

            return newSearch ?: throw (IllegalStateException("Could not create new search"))
        }
    }

}
