/*
 * Looks up the locality for a location through the repository delegate; on success the view
 * model's applyLocality receives it, and on error the exception is only logged and no state
 * changes.
 */
package app.locality.metro

import app.usecase.ErrorState
import app.usecase.Success
import app.logging2.Logger3
import it.mivenia.android.geo.locality.domain.model.Location

/** Resolves the locality search suggestion for [location] and applies it. */
internal class LocationResolver(
    private val viewModel: MetroSearchViewModel,
    private val location: Location,
) {
    suspend operator fun invoke() {
        when (val result = viewModel.metroRepository.delegate.searchLocality(location)) {
            is ErrorState -> Logger3.exception("MetroViewModel", result.exception)
            is Success -> viewModel.applyLocality(result.value)
        }
    }
}
