/*
 * Saves a selected suggestion by casting the view model's repository to LocalityRepository and
 * calling storeSuggestion.
 */
package app.locality.metro

import geo.locality.recent.LocalityRepository
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion

suspend fun SelectSuggestionJob(viewModel: MetroSearchViewModel, suggestion: LocalitySearchSuggestion) {
    (viewModel.localityRepositoryImpl.repository as LocalityRepository).storeSuggestion(suggestion)
}
