package app.listing.map

import ad.mapping.AvailabilityItem
import ui.filters.AvailabilityModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Finds the item with the given id among the view model's availability items and
 * stores its availability status in the saved state.
 */
class AdAvailabilityFinder(
    private val viewModel: SearchViewModel,
    private val adId: String
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The coroutine form: launched as a block, with no completion yet. */
    constructor(
        viewModel: SearchViewModel,
        adId: String,
        @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    ) : this(viewModel, adId)

    /** Runs [find] as the launched coroutine's block. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { find() }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }

    /**
     * Throws [NoSuchElementException] when no item has the given id.
     */
    suspend fun find() {
        // Reads the current snapshot only; items added later are not seen.
        val allAds = viewModel.metroRepository.value as List<AvailabilityItem>
        // first throws when nothing matches, so no status is stored in that case.
        val item: AvailabilityItem = allAds.first { ad -> ad.key == adId }
        val value = AvailabilityModel(item.key, item.status)
        viewModel.savedStateHandle["key_availability_status"] = value
    }
}
