/*
 * Handles a tapped chip filter. The "ordina" chip refetches agencies, while any other chip is
 * matched to its row in the chip list. That row becomes a filter detail, which, together with a
 * search built from the current search state, is emitted as a fetch-values event.
 */
package agency.detail

import com.google.android.gms.internal.measurement.t1_2
import it.mivenia.android.search.data.entity.Search
import ui.filters.ChipFilter

internal class LoadSearchCoroutine(private val fragment: AgencyDetailFragment, private val filter: ChipFilter) {
	suspend operator fun invoke() {
		val delegate = fragment.viewModel.reloadUseCase
		when (filter.id) {
			"ordina" -> {
				delegate.fetchAgencies()
			}
			else -> {
				delegate.apply {
					// first throws if no row has this id, while a null filter detail or search
					// state ends the call without emitting.
					buildChipList().first { row ->
						row.rowKey == filter.id
					}.also { item ->
						filterDetailMapper.buildFilterDetail(item)?.also { filter ->
							searchState.value?.also { state ->
								val search: Search = t1_2.C(state)
								uiEvents.tryEmit(filterActionFactory.fetchAgencyFilterValues(filter, search))
							}
						}
					}
				}
			}
		}
	}
}
