/*
 * Builds a Search from the runtime filters for the fetched user, wrapping success or failure in
 * Result2 instead of throwing. A failed user fetch is passed on as an ErrorState, and any error
 * result is logged before it is returned.
 */
package search.usecase

import app.core.MultiPurposeHelper
import app.logging2.Logger
import app.search.type.ParcelableRef
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.model.entity.User
import it.mivenia.android.search.data.entity.Search
import java.util.concurrent.CancellationException
import search2.KotlinFiltersRuntimeEnvironment
import sensor.isNotNullOrBlank

/**
 * Create a new search based on current filters selected by the user on the app.
 */
internal class CreateSearchFromCurrentFilters(
    private val repository: MultiPurposeHelper,
    private val filters: KotlinFiltersRuntimeEnvironment,
    private val source: ParcelableRef?,
) {
    /**
     * Invoke the use case
     */
    suspend operator fun invoke(): Result2<Search> {
        val result: Result2<Search> = when (val userResult = repository.fetchUser()) {
            is Success<User> -> try {
                // A null user id throws here, and the catch below turns it into an ErrorState.
                val user = userResult.data.id!!
                val search = repository.createSearch(user, filters).run {
                    status = 2
                    name = repository.getLastViewLabel(this)
                    if (null.isNotNullOrBlank()) {
                        zoneId = null
                    }
                    // locationRef takes the source given at construction, which may be null.
                    locationRef = source
                    this
                }
                Success(search)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                ErrorState(e)
            }
            is ErrorState -> ErrorState(userResult.error)
        }
        if (result is ErrorState) {
            Logger.error(
                "CreateSearchFromCurrentFiltersUseCase",
                "Impossible to create search from current filters!",
                result.error
            )
        }
        return result
    }
}
