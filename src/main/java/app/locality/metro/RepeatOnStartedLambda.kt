/*
 * While MetroSelectFragment is at least STARTED, four view-model flows are collected in parallel,
 * each by a LocalitySearchEffectCollector whose kind matches what that flow emits.
 * repeatOnLifecycle cancels all four collections when the fragment drops below STARTED and starts
 * them again when it returns.
 */
package app.locality.metro

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal class RepeatOnStartedLambda(private val fragment: MetroSelectFragment) {
    /**
     * Suspends until the lifecycle is destroyed, so the caller must run it in a coroutine of its
     * own.
     */
    suspend fun invoke() {
        val fragment1 = this.fragment
        fragment1.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Each collect is in its own launch because collect suspends for as long as the flow
            // runs; collecting in sequence would keep the later flows from ever being collected.
            launch {
                val isFromEditSearch = fragment1.viewModel.routeFlow
                isFromEditSearch.collect(
                    LocalitySearchEffectCollector(
                        fragment1,
                        0
                    )
                )
            }

            launch {
                // The kind passed with each flow picks how its values are cast. Here 1 means
                // search bar state, 2 menu state and 3 confirm button state, so the pairings must
                // stay in step with the flow types.
                val isFromEditSearch = fragment1.viewModel.metroStationsFlow.flow
                isFromEditSearch.collect(
                    LocalitySearchEffectCollector(
                        fragment1,
                        1
                    )
                )
            }

            launch {
                val isFromEditSearch = fragment1.viewModel.mapStateFlow.flow
                isFromEditSearch.collect(
                    LocalitySearchEffectCollector(
                        fragment1,
                        2
                    )
                )
            }

            launch {
                val isFromEditSearch = fragment1.viewModel.mapSuggestionsFlow.flow
                isFromEditSearch.collect(
                    LocalitySearchEffectCollector(
                        fragment1,
                        3
                    )
                )
            }
        }
    }
}
