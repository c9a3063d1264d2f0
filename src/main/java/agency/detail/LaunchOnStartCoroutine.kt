/*
 * While the fragment is at least started, launches one child coroutine per screen flow. There are
 * three fragment collectors, seven view-model flows each collected by a DetailEventCollector built
 * with a distinct integer from 4 to 10, and a channel collector. repeatOnLifecycle cancels all of
 * them when the fragment drops below started and relaunches them on the next start. So invoke
 * suspends until the lifecycle is destroyed.
 */
package agency.detail

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

internal class LaunchOnStartCoroutine(private val fragment: AgencyDetailFragment) {
	suspend operator fun invoke() {
		// Collects the screen's flows only while the fragment is at least started
		fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
			launch { fragment.collectStateLambda() }
			launch { fragment.collectAdsLambda() }
			launch { fragment.collectMessagesLambda() }
			// Each collection gets its own launch so a flow that never completes does not hold up
			// the collections after it.
			launch { fragment.viewModel.retryFlow.collect(agency.detail.DetailEventCollector(fragment, 4)) }
			launch { fragment.viewModel.agencyDetailState.collect(agency.detail.DetailEventCollector(fragment, 5)) }
			launch { fragment.viewModel.adsUiState.collect(agency.detail.DetailEventCollector(fragment, 6)) }
			launch { fragment.viewModel.reloadUseCase.chipUpdates.collect(agency.detail.DetailEventCollector(fragment, 7)) }
			launch { fragment.viewModel.agencyAdsDelegate.adsFlow.collect(agency.detail.DetailEventCollector(fragment, 8)) }
			launch { fragment.viewModel.agencyAdsDelegate.simpleSearch.collect(agency.detail.DetailEventCollector(fragment, 9)) }
			launch { fragment.viewModel.agencyAdsDelegate.totalAdsCount.collect(agency.detail.DetailEventCollector(fragment, 10)) }
			launch { fragment.collectChannelLambda() }
		}
	}
}
