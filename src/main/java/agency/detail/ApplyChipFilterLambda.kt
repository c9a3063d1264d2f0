package agency.detail

import kotlinx.coroutines.CoroutineScope
import ui.filters.ChipFilter

/**
 * Applies a click on the filter chip [filter] of the agency detail, in the scope it is launched
 * in: the work is [LoadSearchCoroutine]'s (the sort chip fetches again, any other chip asks for
 * the values of its filter).
 */
internal class ApplyChipFilterLambda(
    private val fragment: AgencyDetailFragment,
    private val filter: ChipFilter,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        LoadSearchCoroutine(fragment, filter)()
    }
}
