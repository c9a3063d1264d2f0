package app.search.alerts

import app.flow.FlowCollector2

/**
 * Maps each edited search ([EditSearchStateModel]) that [ChildFlowStarter] collects into a state of
 * the edit screen for [downstream]; [variant] 0 gives the alerts choice ([Active] or [Inactive]),
 * any other the filters card state. Both look the search's row up, only while online.
 */
class SearchFlowMapper(
    private val downstream: FlowCollector2<Any?>,
    private val viewModel: EditSearchViewModel,
    private val variant: Int,
) : FlowCollector2<Any?> {

    override suspend fun emit(value: Any?) {
        val model = value as EditSearchStateModel
        val isOnline = viewModel.isOnline
        // Offline, no row is looked up.
        val rowSearch = if (isOnline) viewModel.saveSearch(model.search) else null
        val mapped: Any = when (variant) {
            0 -> {
                val location = rowSearch?.location
                // Alerts are only offered when online, adjustable and the row has a location.
                if (isOnline && viewModel.canAdjustAlerts && location != null && rowSearch != null) {
                    Active(location, rowSearch)
                } else {
                    Inactive
                }
            }
            else -> EditSearchFiltersCardUiState(isOnline, rowSearch)
        }
        downstream.emit(mapped)
    }
}
