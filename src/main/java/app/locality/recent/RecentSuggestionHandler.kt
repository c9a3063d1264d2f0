/*
 * Handles a chosen recent suggestion: for a city-type location that has a city, it saves that city
 * to the repository unless experimental features are on.
 */
package app.locality.recent

import app.config.AppConfig
import app.usecase.ErrorState
import app.usecase.Result2
import app.usecase.Success
import it.mivenia.android.geo.locality.domain.model.Location
import it.mivenia.android.geo.locality.domain.model.LocalitySearchSuggestion
import java.util.concurrent.CancellationException
import search2.SearchDependencies

class RecentSuggestionHandler(
    private val session: AppConfig,
    private val navigator: SearchDependencies
) {

    fun handleSuggestion(recent: LocalitySearchSuggestion): Result2<Boolean> {
        return try {
            when (recent.location.type) {
                Location.Type.CITY -> recent.city?.let {
                    // With experimental features enabled the city is not saved, though the call
                    // still succeeds.
                    if (!session.isExperimentalFeaturesEnabled) {
                        navigator.repository.saveCity(it)
                    }
                }
                else -> Unit
            }

            // Every path that throws nothing, including non-city types and a null city, returns
            // Success(true).
            Success(true)
        } catch (e: CancellationException) {
            // Cancellation is rethrown, while any other failure is wrapped as ErrorState.
            throw e
        } catch (e: Throwable) {
            ErrorState(e)
        }
    }
}
