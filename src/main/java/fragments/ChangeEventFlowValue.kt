package fragments

import ads.list.AdsListFragment
import ads.list.AdsListItem

/**
 * Sends [event] to the one-shot events of the list's view model, replacing the one not handled
 * yet, if any.
 */
fun AdsListFragment.changeEventFlowValue(event: AdsListItem) {
    viewModel.eventFlow.value = event
}
