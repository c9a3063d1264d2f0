package ads.list

import app.count.AdsCollectionInfo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * The flows of the saved ads list that the view model follows itself, by the names its observing
 * blocks read them.
 */
class AdsListStates(private val viewModel: AdsListViewModel) {

    /** The collection whose ads are shown, or null for all the saved ads. */
    val collectionsState: StateFlow<AdsCollectionInfo?>
        get() = viewModel.currentCollection

    /** Where the load of the saved ads stands. */
    val adsState: StateFlow<AdsLoadState>
        get() = viewModel.adsRepository.state

    /** Raised while a reload of the saved ads waits to run. */
    val collectionsLoadState: StateFlow<Boolean>
        get() = viewModel.refreshPending
}

/** The flows the saved ads list's view model follows; see [AdsListStates]. */
val AdsListViewModel.state: AdsListStates
    get() = AdsListStates(this)

/**
 * Collects one of the view model's own flows into the view model; [kind] picks which:
 * 5 the shown collection, 6 the load state of the saved ads, 7 the pending reload flag. Each
 * branch casts the value to its flow's type, so a mismatched kind fails on the first emission.
 */
class AdsListCollector(
    private val viewModel: AdsListViewModel,
    private val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            5 -> {
                // Another collection (or all the saved ads) is shown: its ads are read again from
                // the top of the list.
                value as AdsCollectionInfo?
                viewModel.refreshListOffset()
                viewModel.adsRepository.load()
            }
            6 -> {
                // A reset load state means the saved ads are read again by the screen showing them.
                if (value as AdsLoadState is ResetState) {
                    viewModel.adsRepository.load()
                }
            }
            7 -> {
                // A raised flag runs the waiting reload once and lowers the flag.
                if (value as Boolean) {
                    viewModel.refreshPending.value = false
                    viewModel.adsRepository.load()
                }
            }
        }
    }
}
